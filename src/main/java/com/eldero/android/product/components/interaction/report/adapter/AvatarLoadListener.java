/*
 * Image loader callback that copies a finished bitmap onto an ImageView given at construction,
 * which can differ from the view the loader was targeting.
 */
package com.eldero.android.product.components.interaction.report.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class AvatarLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener{
     final ReportListAdapter adapter;
     final ImageView imageView;
    
     AvatarLoadListener(ReportListAdapter adapter,ImageView imageView) { 
        this.adapter = adapter;
        this.imageView=imageView;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {  
        super.onLoadingComplete(imageUri, view,loadedImage);
        // In the adapter this is the round header view, while the load itself targets the row's
        // separate avatar image.
        this.imageView.setImageBitmap(loadedImage);
    }
}
