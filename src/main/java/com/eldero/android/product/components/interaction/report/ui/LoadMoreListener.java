/*
 * Requests the next ten reports, keyed by the id of the last report shown, when the list asks for
 * more.
 */
package com.eldero.android.product.components.interaction.report.ui;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class LoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {
    final ReportFragment owner;

    LoadMoreListener(ReportFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoadMore() {
        // An empty list requests nothing; isLoadingMore is set first so the handler appends the
        // page.
        if (owner.reportList.size() != 0) {
            owner.isLoadingMore = true;
            // 得到最后一条数据id
            owner.lastReportId = Integer.parseInt(owner.reportList.get(owner.reportList.size() - 1).getId());
            owner.dataManager.loadReportList("10", owner.lastReportId, "");
        }
    }
}
