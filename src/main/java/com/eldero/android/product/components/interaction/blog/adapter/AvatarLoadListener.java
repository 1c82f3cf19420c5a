/*
 * Swaps a list row's placeholder for the downloaded avatar: when the image loader finishes, the
 * bitmap goes into the avatar view and the default image is hidden.
 */
package com.eldero.android.product.components.interaction.blog.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;

class AvatarLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    BlogAdapter adapter;
    ImageView thumbnail;
    ImageView avatar;

    static {
        fixHelper.fixfunc(new int[]{5139, 5140});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    AvatarLoadListener(BlogAdapter adapter, ImageView thumbnail, ImageView avatar) {
        this.adapter = adapter;
        this.thumbnail = thumbnail;
        this.avatar = avatar;
    }


    // 头像加载完：换下默认头像
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Only completion is overridden, so after a failed or cancelled load the placeholder that
        // getView made visible stays shown.
        avatar.setImageBitmap(bitmap);
        thumbnail.setVisibility(View.GONE);
    }

}
