/*
 * Receives the image loader's completion callback for rows built by ImageItemAdapter and places
 * the loaded bitmap into the view the load was started for.
 */
package com.eldero.android.product.components.independent.sale.control.list;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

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

	/**
	 * The view is the ImageView that ImageItemAdapter.loadImage handed to ImageUtils, so the cast
	 * holds for loads started there.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		((ImageView) view).setImageBitmap(loadedImage);
	}

}
