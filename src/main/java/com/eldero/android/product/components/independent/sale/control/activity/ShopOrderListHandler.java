/*
 * Applies the result of one order-page load to a ShopOrderList screen. When what is 123, the page
 * either replaces or extends the shared order list, and the adapter is notified. When a load-more
 * request fails, its page number is rolled back. In every case the loading, refresh and
 * empty-state views are reset.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.view.View;
import java.util.ArrayList;
import com.eldero.android.product.components.independent.sale.data.entity.NewsItem;

class ShopOrderListHandler extends Handler {

	ShopOrderList list;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{5055, 5056});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ShopOrderListHandler(ShopOrderList list) {
		this.list = list;
	}

	@Override
	public void handleMessage(Message msg) {
		// Clearing the loading flag first lets ShopOrderListLoadMoreListener start the next
		// request.
		ShopOrderList.setLoadingOf(list, false);
		list.progressBar.setVisibility(View.GONE);
		if (msg.what == 123) {
			ArrayList<NewsItem> page = (ArrayList<NewsItem>) msg.obj;
			// Page 1 comes from a refresh or a reload, so the old rows are cleared first to avoid
			// duplicates.
			if (ShopOrderList.pageIndexOf(list) == 1) {
				ShopOrderList.ordersOf(list).clear();
			}
			ShopOrderList.ordersOf(list).addAll(page);
			// A full page of 10 means more may follow. For example, 7 items marks the last page. A
			// final page of exactly 10 costs one extra request that returns fewer rows.
			ShopOrderList.setHasMoreOf(list, page.size() == 10);
			ShopOrderList.orderControllerOf(list).notifyDataSetChanged();
			list.listView.setCanLoadMore(ShopOrderList.hasMoreOf(list));
		} else if (ShopOrderList.pageIndexOf(list) > 1) {
			// 加载更多失败，页码退回
			ShopOrderList.decrementPageIndex(list);
		}
		// Both list spinners are stopped whatever the result, so neither one stays visible after a
		// failure.
		ShopOrderList.setRefreshingOf(list, false);
		list.listView.onRefreshComplete();
		list.listView.onLoadMoreComplete();
		// The empty layout shows only when no orders remain after this message, for example after
		// a failed first load.
		list.emptyLayout.setVisibility(ShopOrderList.ordersOf(list).isEmpty() ? View.VISIBLE : View.GONE);
	}

}
