/*
 * Pull-to-refresh callback of the comment list that reloads the first page.
 */
package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class RefreshListener implements SingleLayoutListView.OnRefreshListener
{
	CommentListActivity activity;

	static {
		fixHelper.fixfunc(new int[]{6401, 6402});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	RefreshListener(CommentListActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新：从第一页重新加载
	@Override
	public void onRefresh() {
		CommentListActivity.setRefreshingOf(activity, true);
		// Clearing loading makes dispatchMessage replace the list with the fresh page, even if a
		// load-more was still marked as running.
		CommentListActivity.setLoadingOf(activity, false);
		CommentListActivity.reloadComments(activity);
	}
}
