/*
 * Connection used by CardListFragment to bind NetworkStateService. On connect it takes the service
 * from the binder and registers a NetworkStateListener. onServiceDisconnected does nothing.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;

/**
 * 
 * 网络监听服务
 * 
 */
class CardServiceConnection implements ServiceConnection {

	CardListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{2589, 2590, 2591});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	CardServiceConnection(CardListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {
		
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		
		// The cast requires the bound service to return a NetworkStateService.NetworkStateBinder.
		// Any other binder type throws ClassCastException here.
		NetworkStateService networkService = ((NetworkStateService.NetworkStateBinder)service).getService();
		networkService.setListener(new NetworkStateListener(this));
	}
}
