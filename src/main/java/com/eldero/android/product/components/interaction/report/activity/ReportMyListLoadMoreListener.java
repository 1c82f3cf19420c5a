/*
 * Decides whether a load-more gesture in ReportMyListActivity fetches the next page or only stops
 * the footer spinner.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ReportMyListLoadMoreListener implements
		SingleLayoutListView.OnLoadMoreListener {
	ReportMyListActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4944, 4945});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportMyListLoadMoreListener(ReportMyListActivity activity) {
		this.activity = activity;
	}

	// 不在刷新、还有下一页时，加载最后一条之后的一页
	@Override
	public void onLoadMore() {
		// The fetch is skipped during a refresh, after a short last page, or when the list is
		// empty, where the last item's id needed for the next request does not exist.
		if (!ReportMyListActivity.isLoadingOf(activity) && ReportMyListActivity.hasMoreOf(activity)
				&& !ReportMyListActivity.reportListOf(activity).isEmpty()) {
			ReportMyListActivity.loadNextPage(activity);
		} else {
			ReportMyListActivity.infoListViewOf(activity).onLoadMoreComplete();
		}
	}
}
