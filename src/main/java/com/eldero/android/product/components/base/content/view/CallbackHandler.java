package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class CallbackHandler extends Handler {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{327, 328});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    CallbackHandler(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void handleMessage(Message message);
}
