/*
 * Sizes a picture in the staggered list once its bitmap has loaded. The width is half of the
 * screen width less 30dp, and the height keeps the bitmap's own aspect ratio.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldero.android.platform.util.ScreenUtils;

class InfoListAdapter3ImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final InfoListAdapter3 adapter;
    final ImageView picView;

    InfoListAdapter3ImageListener(InfoListAdapter3 adapter, ImageView picView) {
        super();
        this.adapter = adapter;
        this.picView = picView;
    }


    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        ImageView imageView = (ImageView) view;
        // The bitmap is set before the null check, so a null result still clears the view.
        imageView.setImageBitmap(loadedImage);
        if (loadedImage == null) {
            return;
        }
        // On a 1080px screen where dip2px gives 90px, this is (1080 - 90) / 2 = 495px wide, and an
        // 800x600 bitmap then gets 600 * 495 / 800 = 371px of height.
        int pandding = (ScreenUtils.getScreenWidth(adapter.activity)) - (ScreenUtils.dip2px(adapter.activity, 30.0F));
        int imgwidth = pandding / 2;
        // 按图片宽高比计算显示高度
        int imgheight = loadedImage.getHeight() * imgwidth / loadedImage.getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgwidth, imgheight);
        picView.setLayoutParams(layoutParams);
    }
}
