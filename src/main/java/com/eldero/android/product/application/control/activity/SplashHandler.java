/*
 * Handler bound to the Opinion activity: LIST_LOADED passes arg1 and the String in obj to
 * showLoadedList, SUBMITTED passes the String in obj to showSubmitResult, and any other code is
 * ignored.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SplashHandler extends Handler {
	Opinion act;

	static {
		fixHelper.fixfunc(new int[]{1810, 1811});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	SplashHandler(Opinion activity) {
		act = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == Opinion.LIST_LOADED) {
			Opinion.showLoadedList(act, msg.arg1, (String) msg.obj);
		} else if (msg.what == Opinion.SUBMITTED) {
			Opinion.showSubmitResult(act, (String) msg.obj);
		}
	}
}
