package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class CardImageLoadListener extends com.c.a.b.f.c {
    final CardInfoAdapter adapter;


    CardImageLoadListener(CardInfoAdapter cardinfoadapter) {
        super();
        adapter = cardinfoadapter;
    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        super.a(s, view, bitmap);
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
