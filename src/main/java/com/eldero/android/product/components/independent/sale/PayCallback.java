/*
 * Receives the BeeCloud payment result and hands it, wrapped in a PayResultRunnable, to the
 * activity's UI thread through runOnUiThread, so the toasts, dialogs and handlers it triggers run
 * there.
 */
package com.eldero.android.product.components.independent.sale;

import a.does.not.Exists2;

import android.os.Build;

import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;

import com.ali.fixHelper;

/**
 * 支付回调函数，用于在支付完成时接收支付结果
 */
class PayCallback implements BCCallback {

    ProductGroupPay activity;

    static {
        fixHelper.fixfunc(new int[]{2843, 2844});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PayCallback(ProductGroupPay activity) {
        this.activity = activity;
    }

    @Override
    public void done(final BCResult bcResult) {
        // The cast assumes the SDK passes a BCPayResult here; any other BCResult type would throw
        // ClassCastException.
        activity.runOnUiThread(new PayResultRunnable(this, (BCPayResult) bcResult));
    }

}
