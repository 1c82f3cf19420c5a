/*
 * Reads the stored user id and the last payment method from the app-private UnionPayPluginEx.pref
 * preferences; each returns an empty string when its key has never been written.
 */
package com.unionpay.mobile.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefUtils {

	public static String getUid(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"UnionPayPluginEx.pref", Context.MODE_PRIVATE);
		return pref.getString("uid", "");
	}

	public static String getLastPayMethod(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"UnionPayPluginEx.pref", Context.MODE_PRIVATE);
		return pref.getString("last_pay_method", "");
	}

}
