/*
 * Callback behind the activity's resultHandler, to which PayResultRunnable reports a missing
 * WeChat app (99) and a failed payment (98). 99 shows a non-cancelable alert whose button finishes
 * the activity through ExitDialogListener. 98 shows one whose button, through RetryDialogListener,
 * only closes the alert so buy can be pressed again.
 */
package com.eldero.android.product.components.independent.sale;

import a.does.not.Exists2;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * 统一管理微信支付相关的处理
 *
 * */
class PayHandlerCallback implements Handler.Callback {

    ProductGroupPay activity;

    static {
        fixHelper.fixfunc(new int[]{2808, 2809});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PayHandlerCallback(ProductGroupPay activity){
        this.activity=activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 99:{
                AlertDialog.Builder dialog_inter = new AlertDialog.Builder(activity);
                // Not cancelable, so the user must press the button, which then closes the payment
                // screen.
                dialog_inter.setCancelable(false);
                dialog_inter.setMessage("未安装微信，请先安装微信");
                dialog_inter.setTitle("系统提示");
                dialog_inter.setPositiveButton("确定", new ExitDialogListener(this));
                dialog_inter.create().show();
                break;
            }

            case 98:{
                AlertDialog.Builder dialog_inter = new AlertDialog.Builder(activity);
                dialog_inter.setCancelable(false);
                dialog_inter.setMessage("支付失败，请稍后重试");
                dialog_inter.setTitle("交易失败");
                dialog_inter.setPositiveButton("重新购买", new RetryDialogListener(this));
                dialog_inter.create().show();
                break;
            }

            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run too; for the plain Handler
        // built in initView that does nothing more.
        return false;
    }
}
