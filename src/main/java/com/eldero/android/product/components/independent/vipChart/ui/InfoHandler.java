/*
 * Applies the reply to a news-list request to its VipInfoFragment. A failed request only shows a
 * network toast. A first-page reply replaces the list and resets the page counter, and any other
 * reply is appended. In every case the empty-state view is then shown or hidden to match the list.
 */
package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.vipChart.model.VipChatManager;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;

import java.util.ArrayList;

class InfoHandler extends Handler {
	VipInfoFragment fragment;

	// Registers the hot-patched method bodies; the SDK check never passes.
	static {
		fixHelper.fixfunc(new int[]{5344, 5345});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	InfoHandler(VipInfoFragment fragment) {
		this.fragment = fragment;
	}

	// 资讯列表：第1页替换，以后的页接在后面；失败时提示
	@Override
	public void handleMessage(Message msg) {
		fragment.loading = false;
		fragment.listView.onRefreshComplete();
		fragment.listView.onLoadMoreComplete();
		if (msg.what == VipChatManager.modeNone) {
			MessageToast.getInstance().show(fragment.getString(R.string.bad_net), fragment.getActivity());
		} else {
			// Any what other than modeNone must carry an ArrayList in obj, because isEmpty and
			// addAll below dereference it.
			ArrayList<VipInfoListEntity> list = (ArrayList<VipInfoListEntity>) msg.obj;
			if (msg.what == VipChatManager.modeFirst) {
				fragment.infos.clear();
				fragment.page = 1;
				fragment.refreshing = false;
			} else if (!list.isEmpty()) {
				// page counts only pages that actually arrived, so a failed or empty load-more
				// asks for the same index again next time.
				fragment.page++;
			}
			fragment.infos.addAll(list);
			// With pageSize 10, a 10-item reply keeps load-more on and a 7-item reply turns it
			// off.
			fragment.hasMore = list.size() == fragment.pageSize;
			fragment.listView.setCanLoadMore(fragment.hasMore);
			fragment.adapter.notifyDataSetChanged();
		}
		fragment.emptyLayout.setVisibility(fragment.infos.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
