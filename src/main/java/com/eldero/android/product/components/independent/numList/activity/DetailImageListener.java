/*
 * Receives image-load callbacks for ContactsDetailActivity and, once a bitmap has loaded, shows it
 * in that activity's avatar view.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class DetailImageListener extends SimpleImageLoadingListener {

     final ContactsDetailActivity activity;

     DetailImageListener(ContactsDetailActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
         super.onLoadingComplete(imageUri, view, loadedImage);
         // The bitmap is set on avatarView directly, whichever view the loader passed in.
         activity.avatarView.setImageBitmap(loadedImage);
     }
}
