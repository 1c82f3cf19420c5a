/*
 * Click listener shared by the pay-method rows and the buy button of ProductGroupPay. A click on
 * buy builds a non-cancelable progress dialog and stores it in the activity through the static
 * setter. It then shows the dialog and starts payment with submitOrder. Any other view goes to the
 * activity's own onClick, which switches the selected pay method.
 */
package com.eldero.android.product.components.independent.sale;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

/**
 * 电商支付的事件监听
 *
 * */
class PayClickListener implements View.OnClickListener{

    ProductGroupPay activity;

    static {
        fixHelper.fixfunc(new int[]{2927, 2928});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PayClickListener(ProductGroupPay activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The dialog must be stored before submitOrder runs, because showPayDialog dismisses
            // it through the activity's field.
            case R.id.buy: {
                ProductGroupPay.setProgressDialog(activity, new MaterialDialog.Builder(activity)
                        .title(R.string.paying)
                        .cancelable(false)
                        .content(R.string.pay_and_wait)
                        .progress(true, 0).build());
                ProductGroupPay.getProgressDialog(activity).show();
                activity.submitOrder();
                break;
            }

            default:
                // 支付方式的选择交给页面处理
                activity.onClick(v);
                break;
        }
    }
}
