package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class CardPagerImageListener extends com.c.a.b.f.c {
    final CardPagerAdapter adapter;

    CardPagerImageListener(CardPagerAdapter cardpageradapter) {
        super();
        adapter = cardpageradapter;
    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        super.a(s, view, bitmap);
        if (bitmap != null) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }
}
