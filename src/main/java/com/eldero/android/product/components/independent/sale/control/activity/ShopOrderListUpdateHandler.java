package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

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
	public native void handleMessage(Message msg);

}
