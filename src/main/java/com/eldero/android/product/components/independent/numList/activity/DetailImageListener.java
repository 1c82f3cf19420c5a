package com.eldero.android.product.components.independent.numList.activity;

import android.graphics.Bitmap;
import android.view.View;

class DetailImageListener extends com.c.a.b.f.c {

     final ContactsDetailActivity activity;

     DetailImageListener(ContactsDetailActivity activity) {
         this.activity = activity;
     }

     @Override
     public void a(String imageUri, View view, Bitmap loadedImage) {
         super.a(imageUri, view, loadedImage);
         activity.closeView.setImageBitmap(loadedImage);
     }
}
