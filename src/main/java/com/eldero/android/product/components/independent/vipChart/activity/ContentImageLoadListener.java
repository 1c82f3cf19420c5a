package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * 用此类监听图片加载事件
 * */
class ContentImageLoadListener extends com.c.a.b.f.c {

	VipContentActivity activity = null;

	static {
		fixHelper.fixfunc(new int[]{3630, 3631});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ContentImageLoadListener(VipContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void a(String imageUri, View view, Bitmap loadedImage);

}
