/*
 * End-of-list callback for the info list: fetches the next page unless a refresh or another page
 * load is running, or every item is already held.
 */
package com.eldero.android.product.components.base.infolist.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class RefreshListener implements SingleLayoutListView.OnLoadMoreListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{7310, 7311});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	RefreshListener(InfoListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onLoadMore() {
		// Even when skipped, onLoadMoreComplete is called so the footer does not stay in its
		// loading state.
		if (owner.isRefreshing || owner.isLoadingMore || !owner.hasMore) {
			owner.listView.onLoadMoreComplete();
			return;
		}
		owner.isLoadingMore = true;
		// Example: pageIndex 2 becomes 3; if that request fails, RefreshHandler sets it back to 2.
		owner.pageIndex++;
		owner.loadData();
	}
}
