/*
 * Relays page events from the ViewPager in ClassifyFragment2: it tracks the first drag offset in
 * the fragment's scrollOffset and forwards page selections to the shared static listener.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v4.view.ViewPager;

import com.ali.fixHelper;
import com.eldero.android.platform.util.UiUtils;

/**
 * 滑动页面改变的监听器
 *
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	ClassifyFragment2 fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2757, 2758, 2759, 2760});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	PageChangeListener(ClassifyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		// The parameter carries the scroll state, not a page; going idle resets scrollOffset so
		// the next drag records afresh.
		if (position == ViewPager.SCROLL_STATE_IDLE) {
			fragment.scrollOffset = 0;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Only the first nonzero pixel offset since the last idle is kept; offsets 35, 80, 120
		// leave scrollOffset at 35.
		if (fragment.scrollOffset == 0) {
			fragment.scrollOffset = positionOffsetPixels;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// 切换页面时收起键盘
		new UiUtils().hideKeyboardFor(fragment.getActivity());
		// pageSelectedListener is static and shared by all instances, and may be unset, hence the
		// null check.
		if (ClassifyFragment2.pageSelectedListener != null) {
			ClassifyFragment2.pageSelectedListener.onPageSelected(position);
		}
	}
}
