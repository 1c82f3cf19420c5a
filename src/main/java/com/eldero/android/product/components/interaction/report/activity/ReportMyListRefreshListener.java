/*
 * Pull-to-refresh handler that reloads the first page of ReportMyListActivity. The load sets
 * isLoading, so ReportMyListHandler replaces the current list instead of appending, and load-more
 * is refused until the load finishes.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ReportMyListRefreshListener implements
		SingleLayoutListView.OnRefreshListener {
	ReportMyListActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4097, 4098});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportMyListRefreshListener(ReportMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		ReportMyListActivity.loadFirstPage(activity);
	}
}
