/*
 * Image-loader callback used by ReaderShelfAdapter that puts each finished bitmap into its target
 * view.
 */
package com.eldero.android.product.components.independent.reader.control.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载类
 */
class CoverLoadListener extends SimpleImageLoadingListener {
    final ReaderShelfAdapter adapter;

    CoverLoadListener(ReaderShelfAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The view must be an ImageView, or the cast on the next line throws ClassCastException.
        super.onLoadingComplete(imageUri, view, bitmap);
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
