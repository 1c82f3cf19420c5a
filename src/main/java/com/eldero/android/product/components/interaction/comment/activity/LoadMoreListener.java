package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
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

	@Override
	public native void onLoadMore();
}
