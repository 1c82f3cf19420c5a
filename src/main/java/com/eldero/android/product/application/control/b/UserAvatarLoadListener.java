/*
 * Image loading listener for the user center avatar: once the image is loaded it shows the target
 * view and hides the default avatar inside the fragment's view.
 */
package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class UserAvatarLoadListener extends SimpleImageLoadingListener {
    UserCenterFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{8175, 8176});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    UserAvatarLoadListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap loadedImg) {
        // 头像加载完成后替换默认头像
        view.setVisibility(View.VISIBLE);
        // getView returns null after the fragment's view is destroyed, so a late load only shows
        // the target view.
        View root = fragment.getView();
        if (root != null) {
            root.findViewById(R.id.user_avatar_default).setVisibility(View.GONE);
        }
    }
}
