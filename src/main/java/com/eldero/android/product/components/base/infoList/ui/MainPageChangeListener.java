/*
 * Keeps the banner of InfoListFragment in step with its ViewPager. On each page selection it
 * rebuilds the row of indicator dots from topItems and sets the banner title; the scroll callbacks
 * do nothing.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.eldero.android.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1463, 1464, 1465, 1466});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainPageChangeListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * 显示当前图片的标题和指示点
	 */
	@Override
	public void onPageSelected(int position) {
		// Old dots are removed first so repeated selections do not stack them.
		owner.bannerIndicatorLayout.removeAllViews();
		for (int i = 0; i < owner.topItems.size(); i++) {
			// Position is taken modulo the item count, e.g. position 7 with 3 items marks dot 1;
			// with no items the loop never runs, so no division by zero.
			boolean current = i == position % owner.topItems.size();
			if (current) {
				owner.bannerTitle.setText(owner.topItems.get(i).getInfotitle());
			}
			View dot = new View(owner.getActivity());
			dot.setBackgroundResource(current ? R.drawable.radio : R.drawable.radio_select);
			// Sizes are raw pixels: 12 by 12 with a 6 pixel left gap.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
			params.leftMargin = 6;
			owner.bannerIndicatorLayout.addView(dot, params);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	}
