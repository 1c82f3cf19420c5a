/*
 * Dialog button listener that leaves the payment screen: its click finishes the activity held by
 * the PayHandlerCallback it was built with, which uses it on the WeChat-missing alert.
 */
package com.eldero.android.product.components.independent.sale;

import a.does.not.Exists2;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

/**
 * 微信未安装时的点击事件
 * <p>
 * 点击后销毁页面
 */
class ExitDialogListener implements DialogInterface.OnClickListener{

    /**
     * Only used to reach the activity to finish.
     */
    PayHandlerCallback handler;

    static {
        fixHelper.fixfunc(new int[]{2789, 2790});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ExitDialogListener(PayHandlerCallback handler){
        this.handler=handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
