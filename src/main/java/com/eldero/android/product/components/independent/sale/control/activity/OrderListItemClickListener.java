/*
 * Opens the detail screen for a tapped order. The item at the tapped position is cast to NewsItem,
 * and only its order id is passed to ShopOrderContent, under the "orderid" extra.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.product.components.independent.sale.data.entity.NewsItem;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {

	ShopOrderList orderList;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3333, 3334});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	OrderListItemClickListener(ShopOrderList orderList) {
		super();
		this.orderList = orderList;
	}

	@SuppressLint("ShowToast") @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The order list activity serves as the Context for the intent.
		Intent intent = new Intent(orderList, ShopOrderContent.class);
		// Uses the adapter of the AdapterView that fired the event, so the position matches the
		// row that was tapped.
		intent.putExtra("orderid", ((NewsItem) parent.getAdapter().getItem(position)).getOrderId());
		orderList.startActivity(intent);
	}
}
