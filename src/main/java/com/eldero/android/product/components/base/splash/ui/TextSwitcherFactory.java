package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.ViewSwitcher;

import com.ali.fixHelper;

class TextSwitcherFactory implements ViewSwitcher.ViewFactory {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4735, 4736});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	TextSwitcherFactory(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native View makeView();
}
