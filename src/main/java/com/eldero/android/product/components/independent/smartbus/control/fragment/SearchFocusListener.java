/*
 * Clears the hint of the focused search box and puts it back on blur, keeping the hint in the
 * view's tag in between; it works on the view passed in, not on the fragment.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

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
	public void onFocusChange(View v, boolean hasFocus) {
		// 获得焦点时收起提示文字，失去焦点时还原
		EditText searchEdit = (EditText) v;
		if (hasFocus) {
			// The tag is refreshed on every focus gain; the hint was restored on the previous
			// blur, so the same text is saved again.
			searchEdit.setTag(searchEdit.getHint());
			searchEdit.setHint("");
		} else if (searchEdit.getTag() != null) {
			searchEdit.setHint((CharSequence) searchEdit.getTag());
		}
	}
}
