package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ShopOrderContentItemListener implements View.OnClickListener{

	String orderId;
	
	ShopOrderContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{5029, 5030});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderContentItemListener(ShopOrderContent content,String orderId){
		
		this.content = content;
		
		this.orderId = orderId;
		
	}
	
	@Override
	public native void onClick(View v);

}
