/*
 * Applies model results to InfoListAltFragment on the handler's thread. A loaded page replaces or
 * extends the fragment's items and updates its paging state, a request failure shows a prompt, and
 * message 0 hides the top prompt.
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

class AltInfoListHandler extends Handler {
	InfoListAltFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1411, 1412});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	AltInfoListHandler(InfoListAltFragment owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void  handleMessage(Message msg) {
		if (msg.what == InfoListModel.INFO_LIST_LOADED) {
			// The page arrives as an ArrayList under the bundle key infolist, with its page number
			// in arg1.
			ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) msg.getData().getSerializable("infolist");
			// Page 1 is a fresh load, so old items are dropped; any later page is appended.
			if (msg.arg1 == 1) {
				owner.items.clear();
			}
			owner.items.addAll(list);
			owner.pageIndex = msg.arg1;
			// A page shorter than pageSize is taken as the last one, e.g. pageSize 20 with 12
			// items gives hasMore false.
			owner.hasMore = list.size() >= owner.pageSize;
			owner.showItems();
		} else if (msg.what == ApiCallback.REQUEST_FAIL) {
			// The failure text arrives in msg.obj; showItems runs on this path too, with items
			// unchanged.
			owner.showPrompt((String) msg.obj);
			owner.showItems();
		} else if (msg.what == 0) {
			// 收起顶部提示
			owner.topPromptMessage.setVisibility(View.GONE);
		}
	}
	
}
