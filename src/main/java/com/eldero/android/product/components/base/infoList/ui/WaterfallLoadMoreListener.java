/*
 * Passes the waterfall list's load-more event to the owning fragment's loadMore, which keeps the
 * paging state. The listener stores nothing beyond its owner reference.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.waterfall.WaterfallListView;

class WaterfallLoadMoreListener implements WaterfallListView.OnLoadMoreListener {

    InfoListFragment2 owner;

    static {
        fixHelper.fixfunc(new int[]{1910, 1911});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    WaterfallLoadMoreListener(InfoListFragment2 owner) {
        this.owner = owner;
    }

    /**
     * 加载更多触发函数
     */
    @Override
    public void onLoadMore() {
        owner.loadMore();
    }
}
