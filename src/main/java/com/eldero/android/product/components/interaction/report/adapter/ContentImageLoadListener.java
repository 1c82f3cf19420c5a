package com.eldero.android.product.components.interaction.report.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ContentImageLoadListener extends com.c.a.b.f.c{
     final ReportListAdapter adapter;
    
     ContentImageLoadListener(ReportListAdapter adapter) { 
        this.adapter = adapter;
    }
    
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {  
        super.a(imageUri, view,loadedImage);
        ((ImageView) view).setImageBitmap(loadedImage);
        
    }
}
