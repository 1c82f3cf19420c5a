/*
 * Shows a post's own downloaded picture in a list row after scaling it to half the screen width
 * through the adapter's scaleBitmap accessor.
 */
package com.eldero.android.product.components.interaction.blog.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;

class PhotoLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    BlogAdapter adapter;
    ImageView photo;

    static {
        fixHelper.fixfunc(new int[]{5335, 5336});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    PhotoLoadListener(BlogAdapter adapter, ImageView photo) {
        this.adapter = adapter;
        this.photo = photo;
    }


    // 微博图片：缩放后显示
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Scaling runs on every completed load and overwrites the adapter's shared scale field.
        photo.setImageBitmap(BlogAdapter.scaleBitmap(adapter, bitmap));
    }

}
