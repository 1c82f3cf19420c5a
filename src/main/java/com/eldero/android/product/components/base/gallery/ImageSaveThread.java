/*
 * Saves the current gallery picture off the main thread: run names the file after the current time
 * and hands the download to GalleryFragment.saveImage with type "save", which reports the outcome
 * to the UI.
 */
package com.eldero.android.product.components.base.gallery;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;

import com.ali.fixHelper;
import java.text.SimpleDateFormat;
import java.util.Date;

class ImageSaveThread extends Thread {
	GalleryFragment owner;
	String imageUrl;

	static {
		fixHelper.fixfunc(new int[]{1634, 1635});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ImageSaveThread(GalleryFragment fragment, String url) {
		owner = fragment;
		imageUrl = url;
	}

	@Override
	@SuppressLint({ "SimpleDateFormat", "SdCardPath" })
	public void run() {
		// 以保存时间命名
		String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		owner.saveImage(imageUrl, fileName, "save");
	}
}
