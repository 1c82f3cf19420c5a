package com.eldero.android.product.components.independent.reader.control.activity;

import android.graphics.Bitmap;
import android.view.View;

class CoverLoadingListener extends com.c.a.b.f.c {
    ReaderDetailActivity activity;
    
    CoverLoadingListener(ReaderDetailActivity activity) {
        this.activity = activity;
    }

    // called once the cover image has been loaded
    @Override
    public void a(String imageUri, View view,
            Bitmap loadedImage) {
        activity.bookCoverView.setImageBitmap(loadedImage);
    }
}
