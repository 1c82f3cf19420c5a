/*
 * Button listener for the payment-failure alert. Its click does nothing, so pressing the button
 * only closes the alert and leaves the payment screen open for another try.
 */
package com.eldero.android.product.components.independent.sale;

import a.does.not.Exists2;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

/**
 * 支付失败的点击事情
 * <p>
 * 关闭对话框
 */
class RetryDialogListener implements DialogInterface.OnClickListener {

    /**
     * Stored but not used by onClick.
     */
    PayHandlerCallback handler;

    static {
        fixHelper.fixfunc(new int[]{2964, 2965});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    RetryDialogListener(PayHandlerCallback handler){
        this.handler=handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
