/*
 * Stores and reads values in one private SharedPreferences file. The Java type of the value (or of
 * the default value, when reading) picks the typed getter or putter, and any other type falls back
 * to strings.
 */
package com.eldero.android.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的通用配置，值的类型由默认值决定
 */
public class SharedPrefs {
	private static final String NAME = "shared_prefs";

	/**
	 * The default value must have the type the key was stored with. SharedPreferences throws
	 * ClassCastException when, for example, getInt meets a stored string.
	 */
	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		if (defaultValue instanceof Integer) {
			return prefs.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return prefs.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Long) {
			return prefs.getLong(key, (Long) defaultValue);
		} else if (defaultValue instanceof Float) {
			return prefs.getFloat(key, (Float) defaultValue);
		}
		// Null and any other type are handled as strings. For example, a Double default of 1.5
		// reads the key as the string "1.5".
		return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// A null value is passed to putString, which removes the key.
			editor.putString(key, value == null ? null : value.toString());
		}
		// commit writes to disk synchronously on the calling thread before returning.
		editor.commit();
	}
}
