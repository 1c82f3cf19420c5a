package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK (not served): one sign-in platform. authorize() and showUser() report
 * through the registered listener on a background thread, as the SDK does: onComplete with the
 * account set by {@link ShareSDK#setAccount}, or onError / onCancel as {@link ShareSDK#refuse} says.
 */
public class Platform {
	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_USER_INFOR = 8;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public boolean isValid() {
		return db.getUserId() != null;
	}

	public boolean isAuthValid() {
		return isValid();
	}

	public void SSOSetting(boolean disabled) {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void authorize() {
		act(ACTION_AUTHORIZING);
	}

	/** signs in first when needed, then reports the user's profile */
	public void showUser(String account) {
		act(ACTION_USER_INFOR);
	}

	public void removeAccount() {
		db.values.clear();
	}

	private void act(final int action) {
		final PlatformActionListener target = listener;
		new Thread() {
			@Override
			public void run() {
				HashMap<String, String> account;
				Throwable error;
				synchronized (ShareSDK.class) {
					account = ShareSDK.accounts.get(name);
					error = ShareSDK.errors.get(name);
				}
				if (target == null) {
					return;
				}
				if (account == null && error != null) {
					target.onError(Platform.this, action, error);
					return;
				}
				if (account == null) {
					target.onCancel(Platform.this, action);
					return;
				}
				db.values.putAll(account);
				target.onComplete(Platform.this, action, new HashMap<String, Object>(account));
			}
		}.start();
	}
}
