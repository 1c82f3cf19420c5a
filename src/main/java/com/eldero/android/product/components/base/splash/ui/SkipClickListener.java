package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class SkipClickListener implements View.OnClickListener {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4589, 4590});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	SkipClickListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void onClick(View v);
}
