/*
 * Forwards the list's load-more gesture to the search fragment, asking for the next page of
 * results for the current keyword.
 */
package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class SearchLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {
	VipMessageSearchFragment fragment;

	// Registers the hot-patched method bodies; the SDK check never passes.
	static {
		fixHelper.fixfunc(new int[]{5299, 5300});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	SearchLoadMoreListener(VipMessageSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		// Only SearchHandler bumps page, when a later page brings results, so this index stays the
		// same until one does.
		fragment.loadPage(fragment.page + 1);
	}

}
