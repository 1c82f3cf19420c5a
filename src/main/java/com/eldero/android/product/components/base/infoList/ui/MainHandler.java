/*
 * Applies model and network results to InfoListFragment on the handler's thread. A first page
 * replaces the banner's top items and the list, later pages are appended, cached items fill an
 * empty list, a failure shows the error and resets loading state, and message 0 hides the top
 * prompt.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.eldero.android.product.jni.ApiCallback;
import java.util.ArrayList;

class MainHandler extends Handler {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1128, 1129});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainHandler(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == InfoListModel.INFO_LIST_LOADED) {
			ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) msg.getData().getSerializable("infolist");
			// The toplist entry is read only for page 1; later pages go to appendItems.
			if (msg.arg1 == 1) {
				owner.topItems.clear();
				owner.topItems.addAll((ArrayList<InfoListEntity>) msg.getData().getSerializable("toplist"));
				owner.showItems(list);
			} else {
				owner.appendItems(list);
			}
		} else if (msg.what == InfoListModel.INFO_CACHE_LOADED && owner.items.isEmpty()) {
			// 服务器的数据到达之前先显示缓存
			owner.items.addAll((ArrayList<InfoListEntity>) msg.obj);
			// Skipped once items hold anything, so cache never piles onto loaded data.
			owner.listAdapter.notifyDataSetChanged();
		} else if (msg.what == ApiCallback.REQUEST_FAIL) {
			owner.showPrompt((String) msg.obj);
			// Both flags and footers reset, since either refresh or load-more may have failed.
			owner.isRefreshing = false;
			owner.isLoading = false;
			owner.listView.onRefreshComplete();
			owner.listView.onLoadMoreComplete();
			// A failed later page keeps existing items visible.
			owner.noDataLayout.setVisibility(owner.items.isEmpty() ? View.VISIBLE : View.GONE);
		} else if (msg.what == 0) {
			// 收起顶部提示
			owner.topPromptMessage.setVisibility(View.GONE);
		}
	}
}
