/*
 * Gesture callback for the photo viewer that shows or hides the title bar and the caption area
 * together on a confirmed single tap.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/** 手势识别器 */
class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
	VipChat_Photo photo = null;

	static {
		fixHelper.fixfunc(new int[]{5135, 5136});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	PhotoGestureListener(VipChat_Photo photo) {
		this.photo = photo;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// 单击显示或隐藏标题栏和说明
		photo.isTitleAreaExist = !photo.isTitleAreaExist;
		// The flag starts true, so the first tap sets both layouts to GONE, which also frees their
		// space, and the second tap shows them again.
		int visibility = photo.isTitleAreaExist ? View.VISIBLE : View.GONE;
		VipChat_Photo.bottomLayoutOf(photo).setVisibility(visibility);
		VipChat_Photo.topLayoutOf(photo).setVisibility(visibility);
		return true;
	}
}
