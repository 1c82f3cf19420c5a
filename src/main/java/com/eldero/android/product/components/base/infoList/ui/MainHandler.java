package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class MainHandler extends Handler {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1128, 1129});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainHandler(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public native void handleMessage(Message msg);
}
