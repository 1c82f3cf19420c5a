/*
 * Sets each bitmap loaded by Universal Image Loader onto its target view for a ShopOrderContent
 * screen.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.widget.ImageView;

class ShopOrderContentImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener{

	ShopOrderContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4999, 5000});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderContentImageListener(ShopOrderContent content){
		this.content = content;
	}
	
	/**
	 * The view is cast to ImageView without a check, so this listener must only be used for image
	 * views.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		((ImageView) view).setImageBitmap(loadedImage);
	}

}
