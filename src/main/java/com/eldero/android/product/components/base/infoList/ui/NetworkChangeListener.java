package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;

class NetworkChangeListener implements NetworkStateService.NetworkStateListener {
	
	FragmentServiceConnection owner; // 带有FragmentServiceConnection的引用

	static {
		fixHelper.fixfunc(new int[]{4567, 4568});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	NetworkChangeListener(FragmentServiceConnection owner) {
		this.owner = owner;
	}

	@Override
	public  native  void onNetworkStateChanged(boolean isConnected);
}
