/*
 * Applies the order-count reply to MyShopFragment on the handler's thread. For messages whose what
 * is 111, it reads the "nopaynum" and "paynum" strings from the message bundle, stores them on the
 * fragment and updates the two badge views.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class MyShopHandler extends Handler {
	final MyShopFragment fragment;

	MyShopHandler(MyShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// 订单数量返回
		if (msg.what == 111) {
			Bundle bundle = msg.getData();
			fragment.noPayNum = bundle.getString("nopaynum");
			fragment.payNum = bundle.getString("paynum");

			Log.i("fpp123", "nopaynum" + fragment.noPayNum+ "paynum" + fragment.payNum);
			// A count of "0" or a missing count hides the badge; any other string, even a
			// non-numeric one, is shown as it is.
			if ("0".equals(fragment.noPayNum) || fragment.noPayNum == null) {
				fragment.noPayNumView.setVisibility(View.GONE);
			} else {
				fragment.noPayNumView.setVisibility(View.VISIBLE);
				fragment.noPayNumView.setText(fragment.noPayNum);
			}
			if ("0".equals(fragment.payNum) || fragment.payNum == null) {
				fragment.payNumView.setVisibility(View.GONE);
			} else {
				fragment.payNumView.setVisibility(View.VISIBLE);
				fragment.payNumView.setText(fragment.payNum);
			}
		}
	}
}
