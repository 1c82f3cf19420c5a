/*
 * Applies InfoListLoader results to InfoListFragment on the main thread, then resets the busy
 * flags, the list's refresh and load-more states and the empty view, whatever the outcome.
 */
package com.eldero.android.product.components.base.infolist.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infolist.data.InfoListLoader;
import com.eldero.android.product.jni.ApiCallback;
import java.util.ArrayList;

class RefreshHandler extends Handler {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{7009, 7010});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	RefreshHandler(InfoListFragment fragment) {
		owner = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == InfoListLoader.loadCode) {
			// arg1 carries the requested page; page 1 replaces the list, later pages append to it.
			if (msg.arg1 == 1) {
				owner.dataList.clear();
			}
			owner.dataList.addAll((ArrayList<InfoListEntity>) msg.obj);
			owner.totalCount = msg.arg2;
			// Example: total 45 with 20 items after page 1 gives hasMore true; once 45 are held it
			// is false and load more is switched off.
			owner.hasMore = owner.dataList.size() < owner.totalCount;
			owner.adapter.notifyDataSetChanged();
		} else if (msg.what == ApiCallback.REQUEST_FAIL) {
			MessageToast.getInstance().show((String) msg.obj, owner.getActivity());
			// Steps back past the page that failed so the next load more asks for it again: a
			// failure on page 3 leaves pageIndex 2, and a failure on page 1 keeps 1.
			owner.pageIndex = Math.max(1, msg.arg1 - 1);
		}
		// Runs for every message, including unknown codes, so any reply ends the loading state.
		owner.isRefreshing = false;
		owner.isLoadingMore = false;
		owner.isEmpty = owner.dataList.isEmpty();
		owner.listView.setCanLoadMore(owner.hasMore);
		owner.listView.onRefreshComplete();
		owner.listView.onLoadMoreComplete();
		owner.noDataLayout.setVisibility(owner.isEmpty ? View.VISIBLE : View.GONE);
	}
}
