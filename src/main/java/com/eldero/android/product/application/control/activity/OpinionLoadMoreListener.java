/*
 * Load-more callback for the Opinion list that asks the activity for the page after the one it
 * currently holds.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * 加载更多监听器
 */
class OpinionLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {
	Opinion opinion;

	static {
		fixHelper.fixfunc(new int[]{1686, 1687});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	OpinionLoadMoreListener(Opinion die){
		this.opinion= die;
	}


	@Override
	public void onLoadMore() {
		// Reads the page through pageOf on each call, so a current page of 3 requests page 4.
		Opinion.loadPage(opinion, Opinion.pageOf(opinion) + 1);
	}
}
