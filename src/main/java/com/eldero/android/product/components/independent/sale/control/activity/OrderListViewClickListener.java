/*
 * Cancel handler for the order-delete dialog: it only dismisses the order list's shared dialog and
 * leaves the order untouched.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class OrderListViewClickListener implements View.OnClickListener{

	ShopOrderList orderList;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3192, 3193});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	OrderListViewClickListener(ShopOrderList orderList) {
		super();
		this.orderList = orderList;
	}

	@Override
	public void onClick(View view) {
		// This is the same dialog instance that the long-press listener showed.
		ShopOrderList.loadingDialogOf(orderList).dismiss();
	}
}
