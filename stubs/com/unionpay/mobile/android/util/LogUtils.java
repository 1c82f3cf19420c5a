package com.unionpay.mobile.android.util;

import android.util.Log;

/** Stand-in for the UnionPay payment plug-in (not served): its logger. */
public final class LogUtils {
	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
