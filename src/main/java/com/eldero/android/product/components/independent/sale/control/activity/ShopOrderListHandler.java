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
		ShopOrderList.access$3100(list, false);
		list.progressBar.setVisibility(View.GONE);
		if (msg.what == 123) {
			ArrayList<NewsItem> page = (ArrayList<NewsItem>) msg.obj;
			if (ShopOrderList.access$3200(list) == 1) {
				ShopOrderList.access$4100(list).clear();
			}
			ShopOrderList.access$4100(list).addAll(page);
			ShopOrderList.access$2700(list, page.size() == 10);
			ShopOrderList.access$4200(list).notifyDataSetChanged();
			list.listView.setCanLoadMore(ShopOrderList.access$4000(list));
		} else if (ShopOrderList.access$3200(list) > 1) {
			// 加载更多失败，页码退回
			ShopOrderList.access$4400(list);
		}
		ShopOrderList.access$3300(list, false);
		list.listView.onRefreshComplete();
		list.listView.onLoadMoreComplete();
		list.emptyLayout.setVisibility(ShopOrderList.access$4100(list).isEmpty() ? View.VISIBLE : View.GONE);
	}

}
