/*
 * Load-more callback for InfoListFragment's list that asks the fragment for its next page when the
 * list reaches its end.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class MainLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1068, 1069});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainLoadMoreListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		// The loaded page reaches the list through MainHandler's appendItems branch.
		owner.loadNextPage();
	}
}
