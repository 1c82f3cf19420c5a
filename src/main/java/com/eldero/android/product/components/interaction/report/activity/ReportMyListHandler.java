/*
 * Applies list-load results to ReportMyListActivity on the UI thread. Code 456 carries a page of
 * reports, and any other code is treated as a failure. Both paths end the same way: they stop the
 * refresh and load-more spinners, clear isLoading, hide the progress bar, and show the empty view
 * when no reports remain.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;

import java.util.ArrayList;

class ReportMyListHandler extends Handler {
	ReportMyListActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4175, 4176});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportMyListHandler(ReportMyListActivity activity) {
		this.activity = activity;
	}

	// 456 一页爆料（刷新时替换，加载更多时接在后面；满10条才有下一页），0 加载失败
	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		SingleLayoutListView list = ReportMyListActivity.infoListViewOf(activity);
		ArrayList<ReportDetail> reports = ReportMyListActivity.reportListOf(activity);
		if (msg.what == 456) {
			ArrayList<ReportDetail> page = ReportMyListActivity.setPendingListOf(activity, (ArrayList<ReportDetail>) msg.obj);
			// isLoading is true only for a first-page load, so a refresh replaces the list while a
			// load-more page is appended.
			if (ReportMyListActivity.isLoadingOf(activity)) {
				reports.clear();
			}
			reports.addAll(page);
			// Example: a page of 10 allows another load-more, while a page of 7 marks the end of
			// the list.
			list.setCanLoadMore(ReportMyListActivity.setHasMoreOf(activity, page.size() >= 10));
			list.setLoadFailed(false);
			ReportMyListActivity.reportAdapterOf(activity).notifyDataSetChanged();
		} else {
			list.setLoadFailed(true);
			MessageToast.getInstance().show(activity.getString(R.string.bad_net), activity);
		}
		list.onRefreshComplete();
		list.onLoadMoreComplete();
		ReportMyListActivity.setIsLoadingOf(activity, false);
		ReportMyListActivity.progressBarOf(activity).setVisibility(View.GONE);
		ReportMyListActivity.noDataLayoutOf(activity).setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
