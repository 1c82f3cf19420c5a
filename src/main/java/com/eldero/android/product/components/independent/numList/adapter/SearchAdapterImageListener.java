/*
 * Receives image-loading callbacks for a search-result row and sets the finished bitmap on the
 * ImageView captured at construction; failures and cancels keep SimpleImageLoadingListener's empty
 * defaults.
 */
package com.eldero.android.product.components.independent.numList.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SearchAdapterImageListener  extends SimpleImageLoadingListener{
	ContactsSearchAdapter adapter;
	ImageView imageView;

	static {
		fixHelper.fixfunc(new int[]{286, 287});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	SearchAdapterImageListener(ContactsSearchAdapter adapter,ImageView imageView){
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The stored imageView is used rather than the view argument of the callback.
		imageView.setImageBitmap(loadedImage);
	}

}
