/*
 * Puts a downloaded repost picture into its list-row image view at its loaded size, without the
 * half-screen scaling used for a post's own picture.
 */
package com.eldero.android.product.components.interaction.blog.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    ImageView imageView;
    BlogAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{5203, 5204});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    ImageLoadListener(BlogAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }


    // 转发原文的图片
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Only completion is handled, so after a failed load the view keeps the empty drawable
        // that getView set.
        imageView.setImageBitmap(bitmap);
    }

}
