/*
 * Image-loader callback that puts the finished bitmap into the view the load was started for;
 * VipContentActivity passes it when it loads the header image.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 用此类监听图片加载事件
 * */
class ContentImageLoadListener extends SimpleImageLoadingListener {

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

	/**
	 * The view is cast to ImageView, so this listener only suits loads that target an ImageView.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		((ImageView) view).setImageBitmap(loadedImage);
	}

}
