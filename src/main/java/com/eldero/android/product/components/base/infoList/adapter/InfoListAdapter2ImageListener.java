/*
 * Load-complete callback for carousel pages: after the base handler runs, it casts the target view
 * to ImageView and sets the loaded bitmap on it, leaving the view as it was when no bitmap
 * arrives.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class InfoListAdapter2ImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final InfoListAdapter2 adapter;
    
    
    InfoListAdapter2ImageListener(InfoListAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if(loadedImage != null){
            ImageView imageView = (ImageView) view;
            imageView.setImageBitmap(loadedImage);
        }
    }
}
