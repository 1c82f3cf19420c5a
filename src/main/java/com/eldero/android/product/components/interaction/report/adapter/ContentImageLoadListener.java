/*
 * Image loader callback that sets the finished bitmap on the very view the loader reports, cast to
 * ImageView.
 */
package com.eldero.android.product.components.interaction.report.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ContentImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener{
     final ReportListAdapter adapter;
    
     ContentImageLoadListener(ReportListAdapter adapter) { 
        this.adapter = adapter;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {  
        // The cast holds because the adapter only passes this listener with its content ImageView.
        super.onLoadingComplete(imageUri, view,loadedImage);
        ((ImageView) view).setImageBitmap(loadedImage);
        
    }
}
