/*
 * Touch listener set on the tab pager that hides the soft keyboard whenever the content is
 * touched, using the comment box's window token.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.fixHelper;

/** 触摸事件监听器 */
class ContentTouchListener implements View.OnTouchListener {
	VipContentActivity activity = null;

	static {
		fixHelper.fixfunc(new int[]{5155, 5156});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ContentTouchListener(VipContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 触摸内容时收起输入法
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(VipContentActivity.commentInputOf(activity).getWindowToken(), 0);
		// Returning false leaves the event unconsumed, so the pager still scrolls and its children
		// still get taps.
		return false;
	}

}
