package com.eldero.android.product.components.base.infoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class InfoListAdapterImageListener extends com.c.a.b.f.c {

    final InfoListAdapter adapter;


    InfoListAdapterImageListener(InfoListAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(loadedImage);
    }

}
