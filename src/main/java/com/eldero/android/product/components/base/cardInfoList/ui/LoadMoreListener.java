/*
 * Pull-to-refresh callback for SingleLayoutListView. onRefresh calls the fragment's refresh, which
 * shows the waiting state and reloads from page 1. CardListFragment registers it as the list's
 * refresh listener.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * 
 * 刷新监听器
 * 
 */
class LoadMoreListener implements SingleLayoutListView.OnRefreshListener{

	CardListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{2693, 2694});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	LoadMoreListener(CardListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.refresh();
	}
}
