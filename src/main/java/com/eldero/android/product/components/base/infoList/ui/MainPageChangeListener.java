package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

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
	public native void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);

	@Override
	public native void onPageSelected(int position);

	@Override
	public native void onPageScrollStateChanged(int state);
	}
