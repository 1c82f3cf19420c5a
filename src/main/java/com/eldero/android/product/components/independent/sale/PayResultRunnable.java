/*
 * Runs on the UI thread with one payment result and routes it by its result string. A missing
 * WeChat app posts 99 to the activity's resultHandler. Success asks SaleApi to tell the server the
 * order is paid, with payHandler receiving the reply. Cancel shows a toast. Every other result
 * posts 98 to resultHandler.
 */
package com.eldero.android.product.components.independent.sale;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Message;
import android.widget.Toast;

import cn.beecloud.entity.BCPayResult;

import com.ali.fixHelper;

class PayResultRunnable implements Runnable {

    PayCallback callback;
    BCPayResult payResult;

    static {
        fixHelper.fixfunc(new int[]{2830, 2831});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PayResultRunnable(PayCallback cb,BCPayResult result){
        callback=cb;
        payResult = result;
    }

    @Override
    public void run() {
        String result = payResult.getResult();

        // Checked first so a missing WeChat app gets its own alert instead of the generic failure.
        if (BCPayResult.RESULT_WXPAY_NOT_FOUND.equals(result)) {
            Message message=new Message();
            message.what=99;
            ProductGroupPay.getResultHandler(callback.activity).sendMessage(message);
        } else {
            if (BCPayResult.RESULT_SUCCESS.equals(result) || BCPayResult.RESULT_CANCEL.equals(result)){
                if (BCPayResult.RESULT_SUCCESS.equals(result)) {
                    // 告诉门户订单已支付，门户回复后关闭
                    ProductGroupPay activity = callback.activity;
                    // Sends the user id, the order number and the displayed price text; the screen
                    // closes only when payHandler later receives message 123.
                    ProductGroupPay.getSaleApi(activity).notifyPayComplete(ProductGroupPay.getPayHandler(activity),
                            ProductGroupPay.getUserId(activity), ProductGroupPay.getOrderNo(activity), ProductGroupPay.getPrice(activity));
                } else {
                    Toast.makeText(callback.activity, "用户取消支付", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Covers failure and any result string not matched above.
                Message message = new Message();
                message.what = 98;
                ProductGroupPay.getResultHandler(callback.activity).sendMessage(message);
            }
        }
    }
}
