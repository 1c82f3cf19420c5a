package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class OrderListItemLongClickListener implements AdapterView.OnItemLongClickListener{

	
	ShopOrderList orderList;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3307, 3308});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	OrderListItemLongClickListener(ShopOrderList orderList) {
		super();
		this.orderList = orderList;
	}

	@Override
	public native boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) ;
}
