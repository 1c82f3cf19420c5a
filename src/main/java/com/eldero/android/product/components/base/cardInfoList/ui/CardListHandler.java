/*
 * Main-thread receiver for card load results. A message whose what equals
 * CardListModel.DEFAULT_TYPE goes to the fragment's showCards with msg.obj as the list, and any
 * other message is ignored. The null obj from onError and RefreshTimerTask reaches showCards as a
 * failure.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.cardInfoList.model.CardListItem;
import com.eldero.android.product.components.base.cardInfoList.model.CardListModel;

import java.util.ArrayList;

/**
 * 
 * 卡片列表handler
 * 
 */
class CardListHandler extends Handler {

	CardListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3248, 3249});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	CardListHandler(CardListFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == CardListModel.DEFAULT_TYPE) {
			// In the shown code only onSuccess sets obj, and always to an ArrayList of
			// CardListItem, so this unchecked cast holds.
			ArrayList<CardListItem> clist = (ArrayList<CardListItem>) msg.obj;
			fragment.showCards(clist);
		}
	}

}
