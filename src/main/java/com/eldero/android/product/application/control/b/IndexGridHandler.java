package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class IndexGridHandler extends Handler {
	IndexGridFragment gridFragment;

	static {
		fixHelper.fixfunc(new int[]{8495, 8496});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	IndexGridHandler(IndexGridFragment gridFragment) {
		this.gridFragment = gridFragment;
	}

	@Override
	public native void handleMessage(Message msg);
	
}
