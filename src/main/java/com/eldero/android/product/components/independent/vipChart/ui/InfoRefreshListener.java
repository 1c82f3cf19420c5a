/*
 * Forwards the list's pull-to-refresh gesture to VipInfoFragment.refresh, which marks the fragment
 * as refreshing and reloads page 1 from scratch.
 */
package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class InfoRefreshListener implements SingleLayoutListView.OnRefreshListener {
	VipInfoFragment fragment;

	// Registers the hot-patched method bodies; the SDK check never passes.
	static {
		fixHelper.fixfunc(new int[]{5402, 5403});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	InfoRefreshListener(VipInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();
	}

}
