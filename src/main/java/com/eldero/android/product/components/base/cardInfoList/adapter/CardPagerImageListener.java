/*
 * Image-loading callback for carousel pages: after the base listener runs, a non-null bitmap is
 * set on the target view, cast to ImageView, while a null result leaves the view unchanged.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class CardPagerImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final CardPagerAdapter adapter;

    CardPagerImageListener(CardPagerAdapter cardpageradapter) {
        super();
        adapter = cardpageradapter;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        if (bitmap != null) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }
}
