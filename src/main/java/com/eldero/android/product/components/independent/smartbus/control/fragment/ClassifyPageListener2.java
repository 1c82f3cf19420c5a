/*
 * Listens for page changes on ClassifyFragment2's indicator. Each time a page is selected, it
 * hides the soft keyboard and passes the index to the fragment's static pageSelectedListener when
 * one is set. During a scroll it records the first nonzero pixel offset in the owner's
 * scrollOffset, and it clears that value when scrolling goes idle.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.support.v4.view.ViewPager;

import com.eldero.android.platform.util.UiUtils;

class ClassifyPageListener2 implements ViewPager.OnPageChangeListener{
	final ClassifyFragment2 owner;

	ClassifyPageListener2(ClassifyFragment2 owner) {
		this.owner = owner;
	}

	// 页面选中
	@Override
	public void onPageSelected(int index) {
		UiUtils uiUtils = new UiUtils();
		uiUtils.hideKeyboardFor(owner.getActivity());
		if (owner.pageSelectedListener != null) {
			owner.pageSelectedListener.onPageSelected(index);
		}
	}

	// 页面滚动
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// The offset is recorded only while scrollOffset is still 0, so the first nonzero offset
		// of a drag is kept: offsets 12 then 40 leave 12.
		if (owner.scrollOffset == 0) {
			owner.scrollOffset = Math.max(owner.scrollOffset, positionOffsetPixels);
		}
	}

	// 滚动状态变化
	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			if (owner.scrollOffset == 0 && owner.viewPager.getCurrentItem() == 0 && owner.viewPager.getChildCount() != 1) {
			}
			// Resetting to 0 when the pager goes idle lets the next drag record its own first
			// offset.
			owner.scrollOffset = 0;
		}
	}
}
