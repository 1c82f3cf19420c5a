/*
 * Ties InfoListSubFragment to the bound NetworkStateService. On connect it stores the service in
 * the fragment and registers an InfoListSubNetworkListener; on disconnect it removes that listener
 * and clears the stored reference.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;

class InfoListSubServiceConnection implements ServiceConnection {
	InfoListSubFragment owner;

	static {
		fixHelper.fixfunc(new int[]{5293, 5294, 5295});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	InfoListSubServiceConnection(InfoListSubFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// This cast works only for the binder NetworkStateService returns within the same process.
		NetworkStateService networkService = ((NetworkStateService.NetworkStateBinder) service).getService();
		InfoListSubFragment.setNetworkServiceOf(owner, networkService);
		networkService.setListener(new InfoListSubNetworkListener(this));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Android calls this only when the service's process is lost unexpectedly, not on
		// unbindService.
		if (InfoListSubFragment.networkServiceOf(owner) != null) {
			InfoListSubFragment.networkServiceOf(owner).setListener(null);
		}
		InfoListSubFragment.setNetworkServiceOf(owner, null);
	}
}
