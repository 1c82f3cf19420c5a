/*
 * Load-more callback for InfoListSubFragment's list: when the list reaches its end and asks for
 * more, the fragment loads its next page.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class InfoListSubLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {
		InfoListSubFragment owner;

		static {
			fixHelper.fixfunc(new int[]{5337, 5338});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		InfoListSubLoadMoreListener(InfoListSubFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onLoadMore() {
			// The listener holds no paging state; the fragment decides which page comes next.
			owner.loadNextPage();
		}
}
