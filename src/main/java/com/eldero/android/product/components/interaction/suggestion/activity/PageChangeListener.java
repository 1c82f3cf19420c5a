/*
 * Keeps SuggestionDetailActivity's page index in step with the ViewPager. Each selected page is
 * written back through the static accessor and the page counter is redrawn. The scroll callbacks
 * do nothing.
 */
package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	SuggestionDetailActivity owner;

	static {
		fixHelper.fixfunc(new int[]{7751, 7752, 7753, 7754});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	PageChangeListener(SuggestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		// The index has to be stored before showPageNumber runs, because that method reads it to
		// build the counter text.
		SuggestionDetailActivity.setPageIndexOf(owner, position);
		owner.showPageNumber();
	}




	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
