/*
 * Shows the message from an order update reply on a ShopOrderList screen. When the result is
 * "success", the list reloads from page 1.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.os.Bundle;
import com.eldero.android.platform.mydefinedview.MessageToast;

class ShopOrderListUpdateHandler extends Handler{

	ShopOrderList list;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{5062, 5063});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderListUpdateHandler(ShopOrderList list){
		this.list = list;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// 删除订单的结果
		Bundle data = msg.getData();
		// The toast is shown for every reply, so the Bundle is expected to carry a "message"
		// string as well as "result".
		MessageToast.getInstance().show(data.getString("message"), list);
		if ("success".equals(data.getString("result"))) {
			// Page 1 makes ShopOrderListHandler replace the rows rather than append to them.
			ShopOrderList.setPageIndexOf(list, 1);
			list.loadOrderPage(1);
		}
	}

}
