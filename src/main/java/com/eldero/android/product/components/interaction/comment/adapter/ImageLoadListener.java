/*
 * Universal Image Loader callback that CommentAdapter creates for one row's avatar. On success it
 * puts the loaded bitmap on the ImageView captured at construction. On failure it restores the
 * default avatar, the same drawable getView sets before starting the load, so a broken URL leaves
 * the placeholder in place.
 */
package com.eldero.android.product.components.interaction.comment.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.eldero.android.R;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
	ImageView imageView;
	CommentAdapter adapter;

	static {
		fixHelper.fixfunc(new int[]{5157, 5158, 5159});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ImageLoadListener(CommentAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		imageView.setImageBitmap(loadedImage);
	}
	
	// 头像加载失败时用默认头像
	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		imageView.setImageResource(R.drawable.product_right_user_avatar);
	}
	
}
