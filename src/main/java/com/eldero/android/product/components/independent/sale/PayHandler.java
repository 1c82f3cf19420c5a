/*
 * Handler bound to ProductGroupPay and handed to SaleApi requests: loadGoods and the pay-complete
 * notification both report to it. Message 123 closes the activity. Message 98 shows a failure
 * alert. Every other code is ignored.
 */
package com.eldero.android.product.components.independent.sale;

import a.does.not.Exists2;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class PayHandler extends Handler{

    ProductGroupPay activity;

    static {
        fixHelper.fixfunc(new int[]{2936, 2937});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PayHandler(ProductGroupPay activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 123:
                // 门户已记下支付
                activity.finish();
                break;
            case 98:{
                AlertDialog.Builder dialog_inter = new AlertDialog.Builder(activity);
                // Not cancelable, so the alert stays until its button is pressed.
                dialog_inter.setCancelable(false);
                dialog_inter.setMessage("支付失败，请稍后重试");
                dialog_inter.setTitle("系统提示");
                // A null listener means the button only dismisses the alert and leaves the screen
                // open.
                dialog_inter.setPositiveButton("重新支付", null);
                dialog_inter.create().show();
            }

            default:
                break;
        }
    }

}
