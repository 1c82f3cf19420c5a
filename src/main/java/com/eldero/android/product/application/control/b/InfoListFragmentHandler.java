package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class InfoListFragmentHandler extends Handler {
	InfoListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{8204, 8205});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	InfoListFragmentHandler(InfoListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void handleMessage(Message msg);
	
}
