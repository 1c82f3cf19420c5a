package com.eldero.android.product.components.interaction.report.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class AvatarLoadListener extends com.c.a.b.f.c{
     final ReportListAdapter adapter;
     final ImageView imageView;
    
     AvatarLoadListener(ReportListAdapter adapter,ImageView imageView) { 
        this.adapter = adapter;
        this.imageView=imageView;
    }
    
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {  
        super.a(imageUri, view,loadedImage);
        this.imageView.setImageBitmap(loadedImage);
    }
}
