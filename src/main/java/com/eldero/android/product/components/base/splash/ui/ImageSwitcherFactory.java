package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.ViewSwitcher;

import com.ali.fixHelper;

class ImageSwitcherFactory implements ViewSwitcher.ViewFactory {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4814, 4815});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ImageSwitcherFactory(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native View makeView();
}
