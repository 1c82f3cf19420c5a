/*
 * Loads the next order page when the list view asks for more, unless a load is already running.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ShopOrderListLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener{

	ShopOrderList list;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{5052, 5053});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderListLoadMoreListener(ShopOrderList list){
		this.list = list;
	}
	
	@Override
	public void onLoadMore() {
		if (!ShopOrderList.loadingOf(list)) {
			// The index is raised before the request so that ShopOrderListHandler can lower it
			// again if the load fails.
			ShopOrderList.incrementPageIndex(list);
			list.loadOrderPage(ShopOrderList.pageIndexOf(list));
		}
	}

}
