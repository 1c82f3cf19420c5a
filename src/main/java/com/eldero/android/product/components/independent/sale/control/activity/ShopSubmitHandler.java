/*
 * Handles the create-order reply. Code 123 with a non-empty order id opens ShopOrderContent for
 * that id, tagged as coming from "ShopSubmit", and closes the form. Any other code, or a null or
 * empty id, shows a failure toast and keeps the form open.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;

class ShopSubmitHandler extends Handler {

	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2848, 2849});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopSubmitHandler(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public void handleMessage(Message msg) {
		// 下单结果：订单号，失败时为空
		String orderId = (String) msg.obj;
		// Null is tested before length, so a missing id takes the failure path instead of
		// throwing.
		if (msg.what != 123 || orderId == null || orderId.length() == 0) {
			MessageToast.getInstance().show(submit.getString(R.string.sale_order_failed), submit);
			return;
		}
		Intent intent = new Intent(submit, ShopOrderContent.class);
		intent.putExtra("orderid", orderId);
		intent.putExtra("from", "ShopSubmit");
		submit.startActivity(intent);
		// The form finishes after starting the detail screen, so pressing back does not return to
		// the submitted form.
		submit.finish();
	}
}
