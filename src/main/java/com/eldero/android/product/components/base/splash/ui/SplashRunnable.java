/*
 * Posted by startCountdown with a one-second delay; each run performs the next countdown step.
 */
package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

class SplashRunnable implements Runnable {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4626, 4627});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	SplashRunnable(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.startCountdown();
	}
}
