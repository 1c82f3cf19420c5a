/*
 * Records the selected page in ColumnTabFragment.tabIndex, so the fragment can reselect it after a
 * reload and send activity results to it. Scroll events are ignored.
 */
package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**
 * 栏目页面滑动监听器
 */
class ColumnTabPageListener implements ViewPager.OnPageChangeListener {

	ColumnTabFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4300, 4301, 4302, 4303});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnTabPageListener(ColumnTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int arg0) {
		fragment.tabIndex = arg0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
