/*
 * A second handler for a ShopOrderContent screen. It gives any OrderDetail it receives to
 * ShopOrderContent.showOrder, in the same way as ShopOrderContentHandler.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.sale.data.entity.OrderDetail;

class ShopOrderContentUpdateHandler extends Handler{

	ShopOrderContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4730, 4731});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderContentUpdateHandler(ShopOrderContent content){
		this.content = content;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages without an OrderDetail, including a null obj, are ignored.
		if (msg.obj instanceof OrderDetail) {
			ShopOrderContent.showOrder(content, (OrderDetail) msg.obj);
		}
	}

}
