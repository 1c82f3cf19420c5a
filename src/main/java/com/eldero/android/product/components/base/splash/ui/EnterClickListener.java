package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class EnterClickListener implements View.OnClickListener {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4573, 4574});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	EnterClickListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public native void onClick(View v);
}
