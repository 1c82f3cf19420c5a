package com.eldero.android.product.components.base.favorite.manager;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

class FavoriteWorker extends Thread {
	
	FavoriteManager manager;

	static {
		fixHelper.fixfunc(new int[]{6305, 6306});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	FavoriteWorker(FavoriteManager manager) {
		this.manager = manager;
	}

	@Override
	public native void run();
	
}
