package com.eldero.android.product.components.independent.reader.control.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.c.a.b.f.c;

/**
 * 图片加载类
 */
class CoverLoadListener extends c {
    final ReaderShelfAdapter adapter;

    CoverLoadListener(ReaderShelfAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
        super.a(imageUri, view, bitmap);
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
