/*
 * Receives network state changes for InfoListSubFragment, reaching the fragment through the
 * connection that registered it. It records each state in the fragment and shows the bad_net
 * prompt when the connection is lost.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.R;

class InfoListSubNetworkListener implements
NetworkStateService.NetworkStateListener {
	InfoListSubServiceConnection owner; // 带有InfoListSubServiceConnection的引用

	static {
		fixHelper.fixfunc(new int[]{5270, 5271});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	InfoListSubNetworkListener(InfoListSubServiceConnection owner) {
		this.owner = owner;
	}

	@Override
	public void onNetworkStateChanged(boolean isConnected) {
		InfoListSubFragment.setNetworkConnectedOf(owner.owner, isConnected);
		if (!isConnected) {
			owner.owner.showPrompt(owner.owner.getString(R.string.bad_net));
		}
	}
}
