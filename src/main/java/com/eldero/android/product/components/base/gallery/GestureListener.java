/*
 * Turns confirmed single taps on the gallery pager into a toggle of the top and bottom bars, by
 * calling showBottomBar on the owning GalleryFragment.
 */
package com.eldero.android.product.components.base.gallery;

import a.does.not.Exists2;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ali.fixHelper;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
	GalleryFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1362, 1363});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	GestureListener(GalleryFragment fragment){
		owner=fragment;
	}
	
	/**
	 * 点击触屏时刻会执行的方法
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		owner.showBottomBar();
		return true;
	}
}
