package com.eldero.android.product.components.independent.sale.control.list;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ImageLoadListener extends com.c.a.b.f.c {

	ImageItemAdapter adapter;

	static {
		fixHelper.fixfunc(new int[]{7776, 7777});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ImageLoadListener(ImageItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public native void a(String imageUri, View view, Bitmap loadedImage);

}
