package com.eldero.android.product.components.base.list.data;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

public class InfoListController implements Callback {
    private Activity activity;
    private Handler handler;
    public static int requestCode;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{1835, 1836, 1837, 1838});
        __clinit__();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static void __clinit__() {
        requestCode = 111;
    }

    public InfoListController(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }


    public native void openInfo(String detailurl, String keyword, int requestcode);

    @Override
    public native void onError(Bundle error, int requestCode);

    @Override
    public native void onSuccess(Bundle result, int resquestCode);

}
