/*
 * Pull-to-refresh callback for InfoListFragment's list that hands each gesture to the fragment's
 * refreshList.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class MainPullRefreshListener implements SingleLayoutListView.OnRefreshListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1097, 1098});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainPullRefreshListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		// Unlike the Alt and Sub refresh listeners, which call loadFirstPage, this one calls
		// refreshList.
		owner.refreshList();
	}
}
