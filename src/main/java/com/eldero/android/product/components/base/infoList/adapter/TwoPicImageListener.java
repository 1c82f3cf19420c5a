/*
 * Load-complete callback paired with TwoPicAdapter: once the base handler has run, the target view
 * is cast to ImageView and given the loaded bitmap.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class TwoPicImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final TwoPicAdapter adapter;
    
    
    TwoPicImageListener(TwoPicAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(loadedImage);
    }
}
