/*
 * Load-more callback for SingleLayoutListView. onLoadMore calls the fragment's loadMore, which
 * advances pageNo only while more cards are expected. CardListFragment registers it as the list's
 * load-more listener.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * 
 * 加载更多监听器
 * 
 */
class RefreshListener implements SingleLayoutListView.OnLoadMoreListener {

	CardListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{2763, 2764});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	RefreshListener(CardListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore() {
		fragment.loadMore();
	}

}
