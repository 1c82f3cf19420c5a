/*
 * Handles pull-to-refresh on a ShopOrderList screen by marking it as refreshing and loading page 1
 * again.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ShopOrderListRefreshListener implements SingleLayoutListView.OnRefreshListener{

	ShopOrderList list;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4981, 4982});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderListRefreshListener(ShopOrderList list){
		this.list = list;
	}
	
	@Override
	public void onRefresh() {
		ShopOrderList.setRefreshingOf(list, true);
		// Resetting to page 1 makes ShopOrderListHandler clear the old rows before it adds the new
		// page.
		ShopOrderList.setPageIndexOf(list, 1);
		list.loadOrderPage(1);
	}

}
