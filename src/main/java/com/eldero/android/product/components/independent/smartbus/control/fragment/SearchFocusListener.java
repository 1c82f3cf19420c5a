package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * 焦点变化的监听器
 *
 */
class SearchFocusListener implements View.OnFocusChangeListener {

	PoiSearchFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2571, 2572});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	SearchFocusListener(PoiSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void onFocusChange(View v, boolean hasFocus);
}
