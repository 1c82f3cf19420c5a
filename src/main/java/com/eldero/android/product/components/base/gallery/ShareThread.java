package com.eldero.android.product.components.base.gallery;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

class ShareThread extends Thread {
	GalleryFragment owner;
	String imageUrl;
	String fileName;
	String savePath;

	static {
		fixHelper.fixfunc(new int[]{1662, 1663});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ShareThread(GalleryFragment fragment, String imageUrl, String fileName,
			String savePath) {
		owner = fragment;
		this.imageUrl = imageUrl;
		this.fileName = fileName;
		this.savePath = savePath;
	}

	@Override
	public native void run();
}
