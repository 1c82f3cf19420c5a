package com.eldero.android.product.components.base.list.view;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Message;

import com.ali.fixHelper;

class ListHandler extends android.os.Handler {
    InfoListFragment fragment;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{783, 784});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ListHandler(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void handleMessage(Message message);

}
