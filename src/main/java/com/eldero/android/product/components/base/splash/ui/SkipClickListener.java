/*
 * Handles the skip label: any click leaves the splash at once through jumpToMain, which requires
 * the fragment's host activity to be a SplashActivity.
 */
package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.activity.SplashActivity;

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
	public void onClick(View v) {
		((SplashActivity) fragment.getActivity()).jumpToMain();
	}
}
