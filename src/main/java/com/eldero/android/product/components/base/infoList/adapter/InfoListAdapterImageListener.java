/*
 * Load-complete callback paired with InfoListAdapter: after the base handler runs, the loaded
 * bitmap is put on the target view, which must be an ImageView for the cast to succeed.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class InfoListAdapterImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final InfoListAdapter adapter;


    InfoListAdapterImageListener(InfoListAdapter adapter) {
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
