/*
 * Pull-down refresh callback for the info list: each pull reloads from page 1 through
 * InfoListFragment.refreshList, which marks a refresh in progress and hides the empty view.
 */
package com.eldero.android.product.components.base.infolist.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class LoadMoreListener implements SingleLayoutListView.OnRefreshListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{7322, 7323});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	LoadMoreListener(InfoListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRefresh() {
		InfoListFragment.refreshList(owner);
	}
}
