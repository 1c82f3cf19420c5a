/*
 * Pull-to-refresh callback for the report list; each refresh goes through
 * ReportFragment.loadFirstPage, which resets lastReportId to 0 and requests the first ten reports
 * again.
 */
package com.eldero.android.product.components.interaction.report.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ListRefreshListener implements SingleLayoutListView.OnRefreshListener{
    ReportFragment owner;

    static {
        fixHelper.fixfunc(new int[]{8514, 8515});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ListRefreshListener(ReportFragment fragment){
        this.owner = fragment;
    }

    @Override
    public void onRefresh() {
        ReportFragment.loadFirstPage(owner);
    }
}
