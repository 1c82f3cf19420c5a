/*
 * Passes the waterfall list's pull-down refresh event to the owning fragment's refreshList. The
 * listener keeps no state of its own beyond that owner reference.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.waterfall.WaterfallListView;

class WaterfallRefreshListener implements WaterfallListView.OnRefreshListener {
    InfoListFragment2 owner;

    static {
        fixHelper.fixfunc(new int[]{1861, 1862});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    WaterfallRefreshListener(InfoListFragment2 owner) {
        this.owner = owner;
    }
    /**
     * 刷新触发函数
     */
    @Override
    public void onRefresh() {
        owner.refreshList();
    }

}
