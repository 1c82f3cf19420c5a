package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK (a sign-in and share service, not served). There is no third-party
 * app here: a platform signs in the account that was set for it with {@link #setAccount}
 * (the user confirming in that app); with none set, the user cancels, or it fails as {@link #refuse} says.
 */
public class ShareSDK {
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();
	static final HashMap<String, HashMap<String, String>> accounts = new HashMap<String, HashMap<String, String>>();
	static final HashMap<String, Throwable> errors = new HashMap<String, Throwable>();

	public static void initSDK(Context context) {
	}

	public static void stopSDK() {
	}

	public static void removeCookieOnAuthorize(boolean remove) {
	}

	public static synchronized Platform getPlatform(Context context, String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform(name);
			platforms.put(name, platform);
		}
		return platform;
	}

	/** The account the user confirms on that platform's side: userId, nickname, icon (an earlier sign-in is forgotten). */
	public static synchronized void setAccount(String platformName, String userId, String nickname, String icon) {
		HashMap<String, String> account = new HashMap<String, String>();
		account.put("userID", userId);
		account.put("nickname", nickname);
		account.put("icon", icon);
		accounts.put(platformName, account);
		errors.remove(platformName);
		getPlatform(null, platformName).removeAccount();
	}

	/** The user turns the sign-in down on that platform's side: it fails with the error given, or with none the user cancels. */
	public static synchronized void refuse(String platformName, Throwable error) {
		accounts.remove(platformName);
		errors.put(platformName, error);
		getPlatform(null, platformName).removeAccount();
	}
}
