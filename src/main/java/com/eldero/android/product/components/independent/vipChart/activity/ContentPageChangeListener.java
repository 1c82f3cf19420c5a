/*
 * ViewPager listener for VipContentActivity's tab pager. It reacts only when a page becomes
 * selected, calling refreshView so the tab highlights and the send bar follow the visible page.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/** 页面切换监听器 */
class ContentPageChangeListener implements ViewPager.OnPageChangeListener {
	VipContentActivity activity = null;

	static {
		fixHelper.fixfunc(new int[]{5199, 5200, 5201, 5202});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ContentPageChangeListener(VipContentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scroll-state and scroll-offset events are ignored.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.refreshView();
	}
}
