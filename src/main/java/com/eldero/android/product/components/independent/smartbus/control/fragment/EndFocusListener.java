/*
 * Shows the transfer history when the end box of RouteSearchFragment gains focus while empty,
 * reaching the fragment's private fields through its static accessors.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * 终点获得焦点
 *
 */
class EndFocusListener implements View.OnFocusChangeListener {

	RouteSearchFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2408, 2409});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	EndFocusListener(RouteSearchFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Losing focus, or gaining it with text already typed, leaves the current list (tips or
	 * history) unchanged.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 输入框为空时列出历史
		if (hasFocus && RouteSearchFragment.endEditOf(fragment).getText().length() == 0) {
			RouteSearchFragment.displayHistory(fragment);
		}
	}

}
