/*
 * Connects InfoListFragment to NetworkStateService. The service from the binder is stored in the
 * fragment and given a MainNetworkListener, and on disconnect the listener and the stored service
 * are cleared.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;

class MainServiceConnection implements ServiceConnection {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1535, 1536, 1537});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainServiceConnection(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder service) {
		// This cast only holds for the binder NetworkStateService returns within the same process.
		NetworkStateService networkService = ((NetworkStateService.NetworkStateBinder) service).getService();
		InfoListFragment.setNetworkServiceOf(owner, networkService);
		networkService.setListener(new MainNetworkListener(this));
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		// The listener is cleared only while the fragment still records a binding, which is read
		// through serviceBoundOf.
		if (InfoListFragment.serviceBoundOf(owner)) {
			InfoListFragment.networkServiceOf(owner).setListener(null);
		}
		InfoListFragment.setNetworkServiceOf(owner, null);
	}
}
