package com.eldero.android.product.components.base.infolist.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class RefreshHandler extends Handler {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{7009, 7010});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	RefreshHandler(InfoListFragment fragment) {
		owner = fragment;
	}

	@Override
	public native void handleMessage(Message msg);
}
