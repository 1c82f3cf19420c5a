/*
 * Pull-to-refresh callback for InfoListSubFragment's list, sending each refresh gesture to the
 * fragment's first-page load.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class InfoListSubPullRefreshListener implements
			SingleLayoutListView.OnRefreshListener {
	InfoListSubFragment owner;

	static {
		fixHelper.fixfunc(new int[]{4722, 4723});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	InfoListSubPullRefreshListener(InfoListSubFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		// No state is kept here; the fragment owns the paging and the refresh flow.
		owner.loadFirstPage();
	}
}
