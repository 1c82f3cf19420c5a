/*
 * Network state listener for InfoListFragment that stores each state in the fragment and shows the
 * bad_net prompt when the connection drops.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.R;

class MainNetworkListener implements NetworkStateService.NetworkStateListener {
	MainServiceConnection owner; // 带有MainServiceConnection的引用

	static {
		fixHelper.fixfunc(new int[]{1526, 1527});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainNetworkListener(MainServiceConnection owner) {
		this.owner = owner;
	}

	@Override
	public void onNetworkStateChanged(boolean isConnected) {
		InfoListFragment.setNetworkConnectedOf(owner.owner, isConnected);
		if (!isConnected) {
			owner.owner.showPrompt(owner.owner.getString(R.string.bad_net));
		} else if (owner.owner.items.isEmpty()) {
			owner.owner.loadFirstPage();
		}
	}
}
