/*
 * Forwards each page selection to the fragment's static listener. It also treats a swipe that
 * cannot move left of the first page as a press of the back button.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.support.v4.view.ViewPager;

class ClassifyPageListener implements ViewPager.OnPageChangeListener{
	final ShopClassifyFragment fragment;
	
	ClassifyPageListener(ShopClassifyFragment fragment){
		this.fragment = fragment;
	}
	
	/**
	 * 页面滑动选中
	 */
	@Override
	public void onPageSelected(int position) {
			if(ShopClassifyFragment.pageListener != null){
				ShopClassifyFragment.pageListener.onPageSelected(position);
			}
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Only the first offset of a gesture is recorded. On page 0, a swipe towards a previous
		// page produces no offset, so the value stays 0.
		if(fragment.scrollOffset == 0)
			fragment.scrollOffset = Math.max(fragment.scrollOffset, positionOffsetPixels);
	}

	/**
	 * 滑动状态改变监听
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		if(state == ViewPager.SCROLL_STATE_IDLE){
			// For example, on page 0 of two pages a rightward swipe leaves the offset at 0 and
			// triggers the back action when the pager goes idle. A pager with one child is
			// excluded.
			if(fragment.scrollOffset == 0 && fragment.pager.getCurrentItem() == 0 && fragment.pager.getChildCount() != 1){
				fragment.backButton.performClick();
			}
			// Reset so the next gesture starts from zero.
			fragment.scrollOffset = 0;
		}
	}
}
