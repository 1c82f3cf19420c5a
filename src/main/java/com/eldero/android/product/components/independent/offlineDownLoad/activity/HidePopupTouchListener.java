/*
 * Touch listener that hides the list screen's popWindow on any touch while it is shown.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 隐藏PopWindow显示的监听器
 */
class HidePopupTouchListener implements android.view.View.OnTouchListener {

	final OfflineMyList list;

	HidePopupTouchListener(OfflineMyList offlinemylist) {
		list = offlinemylist;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (list.popWindow.isShown()) {
			list.popWindow.setVisibility(View.GONE);
		}
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}

}
