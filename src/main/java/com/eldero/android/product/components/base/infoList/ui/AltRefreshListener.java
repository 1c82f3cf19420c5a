/*
 * Pull-to-refresh callback for InfoListAltFragment's list; each refresh gesture restarts loading
 * from the first page.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class AltRefreshListener implements SingleLayoutListView.OnRefreshListener {
	InfoListAltFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1293, 1294});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	AltRefreshListener(InfoListAltFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void  onRefresh() {
		// The result comes back through AltInfoListHandler, where page 1 clears the old items.
		owner.loadFirstPage();
	}
	
}
