package com.eldero.android.product.components.base.infolist.data;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

class LoaderThread extends Thread {
	InfoListLoader owner;

	static {
		fixHelper.fixfunc(new int[]{2539, 2540});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	LoaderThread(InfoListLoader loader) {
		owner = loader;
	}

	@Override
	public native void run();
}
