package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SearchHandler extends Handler {
	VipMessageSearchFragment fragment;

	// Registers the hot-patched method bodies; the SDK check never passes.
	static {
		fixHelper.fixfunc(new int[]{5236, 5237});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	SearchHandler(VipMessageSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void handleMessage(Message msg);
	
}
