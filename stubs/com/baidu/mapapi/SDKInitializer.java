package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK (not served): initialising needs nothing here. */
public class SDKInitializer {
	/**
	 * Does nothing here; the SDK must set up its engine before any map is used.
	 */
	public static void initialize(Context context) {
	}
}
