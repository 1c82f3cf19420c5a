/*
 * Receives image-loading callbacks for a ContactsSimpleAdapter row and sets the finished bitmap on
 * the ImageView captured at construction; the other callbacks do nothing.
 */
package com.eldero.android.product.components.independent.numList.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SimpleAdapterImageListener extends SimpleImageLoadingListener{
	ContactsSimpleAdapter adapter;
	ImageView imageView;

	static {
		fixHelper.fixfunc(new int[]{168, 169});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	SimpleAdapterImageListener(ContactsSimpleAdapter adapter,ImageView imageView){
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The stored imageView is used rather than the view argument of the callback.
		imageView.setImageBitmap(loadedImage);
	}

}
