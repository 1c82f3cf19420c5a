package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class InfoHandler extends Handler {
	VipInfoFragment fragment;

	// Registers the hot-patched method bodies; the SDK check never passes.
	static {
		fixHelper.fixfunc(new int[]{5344, 5345});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	InfoHandler(VipInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void handleMessage(Message msg);
}
