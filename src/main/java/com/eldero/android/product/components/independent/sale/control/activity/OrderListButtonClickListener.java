/*
 * Confirm button of the order-list delete dialog: closes the shared dialog, looks up the order at
 * the saved list position and asks the order adapter to delete it. The list's refresh handler
 * receives the result.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.sale.data.entity.NewsItem;

class OrderListButtonClickListener implements View.OnClickListener{
	ShopOrderList orderList;
	/**
	 * List position saved when the long press built the dialog. It is read again only on click, so
	 * it indexes whatever the adapter holds at that moment.
	 */
	int position;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3250, 3251});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	OrderListButtonClickListener(ShopOrderList orderList, int p) {
		super();
		this.orderList = orderList;
		position=p;
	}

	@Override
	public void onClick(View view) {
		// 确认删除
		ShopOrderList.loadingDialogOf(orderList).dismiss();
		// Reads through listView's adapter, not an AdapterView passed in. The cast assumes every
		// entry is a NewsItem.
		NewsItem order = (NewsItem) orderList.listView.getAdapter().getItem(position);
		// The result goes to the order list's refreshHandler; this listener does not change the
		// list itself.
		ShopOrderList.orderAdapterOf(orderList).deleteOrder(orderList.refreshHandler, ShopOrderList.userIdOf(orderList), order.getOrderId());
	}
}
