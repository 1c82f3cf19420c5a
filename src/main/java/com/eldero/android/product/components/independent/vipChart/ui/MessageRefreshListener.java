/*
 * Forwards pull-to-refresh to VipMessageFragment.refresh, which reloads page 1 and also restarts
 * the fragment's 10-second auto-refresh timer.
 */
package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class MessageRefreshListener implements SingleLayoutListView.OnRefreshListener {
	VipMessageFragment fragment;

	// Registers the hot-patched method bodies; the SDK check never passes.
	static {
		fixHelper.fixfunc(new int[]{3615, 3616});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	MessageRefreshListener(VipMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();
	}

}
