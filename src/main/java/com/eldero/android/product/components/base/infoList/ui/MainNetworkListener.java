package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;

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
	public native void onNetworkStateChanged(boolean isConnected);
}
