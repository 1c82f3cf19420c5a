package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class IndexListHandler extends Handler {
	IndexListFragment listFragment;

	static {
		fixHelper.fixfunc(new int[]{8439, 8440});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	IndexListHandler(IndexListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public native void handleMessage(Message msg);
	
}
