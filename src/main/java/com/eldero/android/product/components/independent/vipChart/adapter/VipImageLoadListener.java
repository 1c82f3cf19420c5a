package com.eldero.android.product.components.independent.vipChart.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class VipImageLoadListener extends com.c.a.b.f.c {
    VipInfoAdapter adapter;

    // 绑定本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{6657, 6658});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    VipImageLoadListener(VipInfoAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public native void a(String imageUri, View view, Bitmap loadedImage);
}
