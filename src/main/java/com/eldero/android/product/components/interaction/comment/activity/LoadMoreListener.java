/*
 * Load-more callback of the comment list: when more pages may exist it marks the activity as
 * loading and requests the page after the last known comment.
 */
package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.comment.model.CommentLoader;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class LoadMoreListener implements SingleLayoutListView.OnLoadMoreListener
{
	CommentListActivity activity;

	static {
		fixHelper.fixfunc(new int[]{6372, 6373});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	LoadMoreListener(CommentListActivity activity) {
		this.activity = activity;
	}

	// 加载更多：接着最后一条评论加载下一页
	@Override
	public void onLoadMore() {
		if (CommentListActivity.hasMoreOf(activity)) {
			// loading must be set before the request so dispatchMessage appends the page instead
			// of replacing the list.
			CommentListActivity.setLoadingOf(activity, true);
			new CommentLoader(activity).loadMoreComments(CommentListActivity.lastCommentIdOf(activity), activity.handler);
		}
	}
}
