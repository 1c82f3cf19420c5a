/*
 * Null-tolerant JSON readers. Each returns a default ("" for strings, null otherwise) when the
 * container is null, the key is missing or the index is out of range. A present value that fails
 * the typed read is logged or printed instead of thrown, and the default is returned.
 */
package com.unionpay.mobile.android.util;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

	static {
		fixHelper.fixfunc(new int[] { 2266, 1 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public static String optString(JSONArray jsonArray, int index) {
		String ret = "";
		if (jsonArray == null || index < 0 || index >= jsonArray.length())
			return ret;

		try {
			ret = jsonArray.getString(index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String optString(JSONObject json, String key) {
		String ret = "";
		// A present key whose value getString can't read is logged under "uppay", and "" is
		// returned.
		if (!hasKey(json, key))
			return ret;

		try {
			ret = json.getString(key);
		} catch (JSONException e) {
			LogUtils.error("uppay",
					JsonUtils.class.toString() + " get " + key + " failed!!");
		}

		return ret;
	}

	public static Object optItem(JSONArray jsonArray, int index) {
		Object obj = null;
		if (jsonArray == null || index >= jsonArray.length() || index < 0) {
			return obj;
		}

		try {
			obj = jsonArray.get(index);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return obj;
	}

	public static JSONObject optJSONObject(JSONObject json, String key) {
		JSONObject json_ = null;
		if (!hasKey(json, key))
			return json_;

		try {
			json_ = json.getJSONObject(key);
		} catch (JSONException e) {
			LogUtils.error("uppay",
					JsonUtils.class.toString() + " get " + key + " failed!!");
		}

		return json_;
	}

	public static JSONArray optJSONArray(JSONObject json, String key) {
		JSONArray json_ = null;
		if (!hasKey(json, key))
			return json_;

		try {
			json_ = json.getJSONArray(key);
		} catch (JSONException e) {
			LogUtils.error("uppay",
					JsonUtils.class.toString() + " get " + key + " failed!!");
		}

		return json_;
	}

	/**
	 * A missing key or a non-array value gives an empty list. Each element is cast to JSONArray,
	 * so a non-array element throws ClassCastException.
	 */
	public static List<JSONArray> getJSONArrayList(JSONObject json, String key) {
		List<JSONArray> list = new ArrayList<JSONArray>(1);
		JSONArray jsonArray = optJSONArray(json, key);
		for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
			Object obj = optItem(jsonArray, i);
			list.add((JSONArray) obj);
		}
		return list;
	}

	private static boolean hasKey(JSONObject json, String key) {
		return json != null && json.has(key);
	}
}
