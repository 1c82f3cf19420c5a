/*
 * Receiver that CardServiceConnection registers with NetworkStateService. It holds the connection,
 * but onNetworkStateChanged is empty, so network changes have no effect on the card list.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;

class NetworkStateListener implements NetworkStateService.NetworkStateListener {

	CardServiceConnection connection;

	static {
		fixHelper.fixfunc(new int[]{2569, 2570});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	NetworkStateListener(CardServiceConnection connection) {
		this.connection = connection;
	}
	
	@Override
	public void onNetworkStateChanged(boolean isConnected) {
	}

}
