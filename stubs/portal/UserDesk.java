package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Part of the portal stand-in: the user interfaces (user/login, user/register, user/platformlogin,
 * user/password, user/phonecode, user/emailcode). It keeps accounts (the data file's "user" accounts
 * to start with), the password as the app registers it (the app logs in with its MD5), and one code
 * per phone or e-mail, checked on register and on change of password.
 */
final class UserDesk {
	private static PortalServer owner;
	private static final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static final Random random = new Random();

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!path.startsWith("user/")) {
			return null;
		}
		if (owner != portal) {
			owner = portal;
			accounts.clear();
			codes.clear();
			JSONArray seeds = portal.data.getJSONObject("user").getJSONArray("accounts");
			for (int i = 0; i < seeds.length(); i++) {
				accounts.put(seeds.getJSONObject(i).getString("loginid"), seeds.getJSONObject(i));
			}
		}
		String loginId = value(params, "loginid");
		JSONObject account = accounts.get(loginId);
		if ("user/phonecode".equals(path) || "user/emailcode".equals(path)) {
			String to = "user/phonecode".equals(path) ? value(params, "phone") : value(params, "email");
			boolean ok = "user/phonecode".equals(path) ? to.matches("1\\d{10}") : accounts.containsKey(to);
			if (!ok) {
				return result(false, "").toString();
			}
			codes.put(to, String.format("%06d", random.nextInt(1000000)));
			return result(true, "").put("code", codes.get(to)).toString();
		}
		if ("user/login".equals(path)) {
			if (account == null) {
				return result(false, "账号不存在").toString();
			}
			if (!md5(account.getString("password")).equals(value(params, "password"))) {
				return result(false, "密码错误").toString();
			}
			return user(account, "");
		}
		if ("user/register".equals(path) || "user/platformlogin".equals(path)) {
			String type = value(params, "type");
			if (loginId.isEmpty()) {
				return result(false, "账号不能为空").toString();
			}
			boolean platform = type.matches("[2-5]") || "user/platformlogin".equals(path);
			if (!platform && account != null) {
				return result(false, "该账号已注册").toString();
			}
			if ("1".equals(type) && !value(params, "phonecode").equals(codes.get(loginId))) {
				return result(false, "验证码错误").toString();
			}
			if (account == null) {
				account = new JSONObject();
				accounts.put(loginId, account);
			}
			for (String key : new String[] {"loginid", "type", "name", "headurl", "phone", "email", "password"}) {
				if (!value(params, key).isEmpty()) {
					account.put(key, value(params, key));
				}
			}
			if ("1".equals(type) && account.optString("name").isEmpty()) {
				// 手机注册的账号以号码为名
				account.put("name", loginId);
			}
			codes.remove(loginId);
			return "user/register".equals(path) ? result(true, "注册成功").toString() : user(account, "登录成功");
		}
		if ("user/password".equals(path)) {
			if (account == null || !value(params, "phonecode").equals(codes.get(loginId))) {
				return result(false, "验证码错误").toString();
			}
			codes.remove(loginId);
			account.put("password", value(params, "password"));
			return result(true, "").toString();
		}
		return null;
	}

	private static String value(Map<String, String> params, String key) {
		return params.get(key) == null ? "" : params.get(key);
	}

	private static JSONObject result(boolean ok, String message) throws JSONException {
		return new JSONObject().put("result", String.valueOf(ok)).put("message", message);
	}

	/** the account as the app's parser reads it, the password left out */
	private static String user(JSONObject account, String message) throws JSONException {
		JSONObject user = result(true, message);
		for (String key : new String[] {"type", "loginid", "name", "headurl", "phone", "email"}) {
			user.put(key, account.optString(key, ""));
		}
		return user.toString();
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
