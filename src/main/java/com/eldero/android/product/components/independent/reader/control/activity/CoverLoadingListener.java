/*
 * Puts the bitmap from a finished image load straight into the view it was loaded for; the view
 * must be an ImageView or the cast throws. The activity reference is stored once at construction.
 */
package com.eldero.android.product.components.independent.reader.control.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CoverLoadingListener extends SimpleImageLoadingListener {
    ReaderDetailActivity activity;
    
    CoverLoadingListener(ReaderDetailActivity activity) {
        this.activity = activity;
    }

    // called once the cover image has been loaded
    @Override
    public void onLoadingComplete(String imageUri, View view,
            Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
    }
}
