package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class UserAvatarLoadListener extends com.c.a.b.f.c {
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
    public native void a(String url, View view, Bitmap loadedImg);
}
