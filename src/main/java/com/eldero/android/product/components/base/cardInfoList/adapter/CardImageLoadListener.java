/*
 * Image-loading callback for the list adapter: when a load finishes, it runs the base listener and
 * then puts the bitmap into the target view, which it casts to ImageView.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class CardImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final CardInfoAdapter adapter;


    CardImageLoadListener(CardInfoAdapter cardinfoadapter) {
        super();
        adapter = cardinfoadapter;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
