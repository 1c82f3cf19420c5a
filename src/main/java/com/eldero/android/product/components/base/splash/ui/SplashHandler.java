/*
 * Receives the download thread's completion message, code 123, and starts the fragment's
 * countdown; other codes are ignored.
 */
package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SplashHandler extends Handler {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4701, 4702});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	SplashHandler(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 123) {
			fragment.startCountdown();
		}
	}
}
