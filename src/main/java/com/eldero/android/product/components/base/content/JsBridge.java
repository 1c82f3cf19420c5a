package com.eldero.android.product.components.base.content;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.ali.fixHelper;

public class JsBridge {
    private Activity activity;
    private String content;
    private String url;
    private int type;
    private String title;
    private boolean flag;

    static {
        fixHelper.fixfunc(new int[]{7167, 7168});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public JsBridge(Activity localActivity) {
        this.activity = localActivity;
        this.content = "0";
        this.type = 0;
    }

    @JavascriptInterface
    public native void getUrl(String str1, String str2, String str3);
}
