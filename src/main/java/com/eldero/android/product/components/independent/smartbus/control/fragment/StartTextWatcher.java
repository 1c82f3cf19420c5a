/*
 * Runs a place-name suggestion search after each edit of the route start box; results return
 * through RouteSearchHandler into the shared tip list.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * 起点搜索
 *
 */
class StartTextWatcher implements TextWatcher {

	RouteSearchFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2544, 2545, 2546, 2547});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	StartTextWatcher(RouteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 选中提示后填入文字时不再搜索
		if (RouteSearchFragment.isSearchingOf(fragment)) {
			// Set by RouteItemClickListener while it fills the box, so a picked name does not undo
			// its own selection.
			return;
		}
		// Any typed change, including editing the preset my-location text, means the start must be
		// picked again before a route search starts.
		RouteSearchFragment.setIsStartSetOf(fragment, false);
		// Blank or all-space text brings back the history list instead of searching.
		if (s.toString().trim().length() == 0) {
			RouteSearchFragment.displayHistory(fragment);
		} else {
			RouteSearchFragment.searchModelOf(fragment).search(0, s.toString().trim(), RouteSearchFragment.cityOf(fragment));
		}
	}
}
