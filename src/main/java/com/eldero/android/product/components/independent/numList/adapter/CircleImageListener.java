/*
 * Receives image-loading callbacks for a ContactsIndexAdapter row and sets the finished bitmap on
 * the CircleImageView captured at construction. Failure and cancel keep
 * SimpleImageLoadingListener's empty defaults, so a failed load leaves the view as it was.
 */
package com.eldero.android.product.components.independent.numList.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.customshapeImageView.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CircleImageListener extends SimpleImageLoadingListener {
	ContactsIndexAdapter adapter;
	CircleImageView circleImageView;

	static {
		fixHelper.fixfunc(new int[]{368, 369});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	CircleImageListener(ContactsIndexAdapter adapter,CircleImageView circleImageView){
		this.adapter = adapter;
		this.circleImageView = circleImageView;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The stored view is used rather than the view argument of the callback.
		circleImageView.setImageBitmap(loadedImage);
	}

}
