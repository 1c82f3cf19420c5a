/*
 * Forwards the list view's load-more event to the owning InfoListAltFragment, whose loadNextPage
 * fetches the following page; the listener holds no paging state of its own, only the owner
 * reference.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * 加载更多信息监听器
 *
 */
class AltLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {

    InfoListAltFragment owner;

    static {
        fixHelper.fixfunc(new int[]{1668, 1669});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    AltLoadMoreListener(InfoListAltFragment owner) {
        this.owner = owner;
    }

    /**
     * 加载更多触发函数
     */
    @Override
    public void onLoadMore() {
        owner.loadNextPage();
    }

}
