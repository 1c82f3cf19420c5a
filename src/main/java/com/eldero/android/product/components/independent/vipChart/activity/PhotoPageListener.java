package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryWidget;

/** 监听页面变换 */
class PhotoPageListener implements GalleryWidget.PageChangeListener {
	VipChat_Photo photo = null;

	static {
		fixHelper.fixfunc(new int[]{5070, 5071});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	PhotoPageListener(VipChat_Photo photo) {
		this.photo = photo;
	}

	@Override
	public native void onPageSelected(int position);

}
