/*
 * Receives the result of one image load for a grid cell and shows the bitmap in the ImageView it
 * was built with.
 */
package com.eldero.android.product.components.base.column.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;

class ColumnImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	/**
	 * The cell view to fill. It is used in place of the view argument that the callback receives.
	 */
	ImageView imageView;
	ColumnGridAdapter adapter;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{5467, 5468});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnImageLoadListener(ColumnGridAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// 图片加载完成后显示在它的格子里
		if (loadedImage != null) {
			// Only a non-null bitmap replaces the image. Otherwise the cell keeps whatever it
			// showed before.
			imageView.setImageBitmap(loadedImage);
		}
	}

}
