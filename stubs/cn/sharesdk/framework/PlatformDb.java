package cn.sharesdk.framework;

import java.util.HashMap;

/** Stand-in for ShareSDK (not served): what a platform keeps of its signed-in account. */
public class PlatformDb {
	final HashMap<String, String> values = new HashMap<String, String>();

	public String get(String key) {
		return values.get(key);
	}

	public String getUserId() {
		return values.get("userID");
	}

	public String getUserIcon() {
		return values.get("icon");
	}
}
