package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class IndexGridTwoHandler extends Handler {
	IndexGridTwoFragment gridFragment;

	static {
		fixHelper.fixfunc(new int[]{8050, 8051});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	IndexGridTwoHandler(IndexGridTwoFragment gridFragment) {
		this.gridFragment = gridFragment;
	}

	@Override
	public native void handleMessage(Message msg);
	
}
