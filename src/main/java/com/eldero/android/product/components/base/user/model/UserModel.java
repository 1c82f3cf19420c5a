/*
 * Holds the account logic behind the user screens: a local xUtils database of UserInfoEntity rows,
 * plus HTTP requests for login, registration, password change, third-party login and verification
 * codes. Each request method builds a parameter map and posts it through HttpExecutor with one of
 * the request-code constants. The reply returns to onSuccess or onError, which parses it with
 * UserResponseParser and forwards it to the constructor's handler as a Message whose what is that
 * request code, or ApiCallback.requestDone on failure.
 */
package com.eldero.android.product.components.base.user.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.InputValidator;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;
import com.eldero.android.product.components.base.user.activity.UserSocialLogin;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserModel implements Callback {
	/**
	 * Reassigned on every getLocalUserInfo call and null until that method first runs.
	 */
	public static SharedPreferences sharedPreferences;
	/**
	 * The screens' handlers set this to true after a successful login; nothing in this class
	 * resets it.
	 */
	public static boolean isLoggedIn = false;

	/**
	 * These codes double as Message.what values for replies, so they must stay distinct from each
	 * other and from ApiCallback.requestDone.
	 */
	public static int registerRequest = 111;
	public static int loginRequest = 222;
	public static int phoneCodeRequest = 333;
	public static int emailCodeRequest = 444;
	public static int changePasswordRequest = 555;
	public static int platformLoginRequest = 666;

	private Context context;
	private Handler handler;
	/**
	 * Overwritten by each getLocalUserInfo call with the current login_type.
	 */
	private String loginType;
	private DbUtils db;

	public UserModel(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		// Opens jmportal.db at schema version 3 with no upgrade listener, with transactions
		// allowed and SQL debug logging on.
		db = DbUtils.create(context, "jmportal.db", 3, null);
		db.configAllowTransaction(true);
		db.configDebug(true);
	}

	// 只读本地用户信息时不需要handler
	public UserModel(Context context) {
		// onSuccess and onError both post to the handler, so a model built with this constructor
		// suits only the local-database methods.
		this(context, null);
	}

	// 当前登录的本地用户
	public UserInfoEntity getUserself() {
		return getLocalUserInfo();
	}

	// 登录界面由 login_type 决定：1 手机，2 邮箱，3 社交账号，4 组合登录
	public static Class<?> loginScreen(Context context) {
		// Example: login_type "3" opens UserSocialLogin; a missing key reads as "4", and any value
		// not listed also falls through to UserGroupLogin.
		String type = context.getSharedPreferences("config_info", Context.MODE_PRIVATE).getString("login_type", "4");
		if ("1".equals(type)) {
			return UserPhoneLogin.class;
		} else if ("2".equals(type)) {
			return UserCommonLogin.class;
		} else if ("3".equals(type)) {
			return UserSocialLogin.class;
		}
		return UserGroupLogin.class;
	}

	// 以下几个方法与本地数据库相关

	// 找出本地的用户登录内容
	public UserInfoEntity getLocalUserInfo() {
		UserInfoEntity userInfo = null;
		sharedPreferences = context.getSharedPreferences("config_info", Context.MODE_PRIVATE);
		loginType = sharedPreferences.getString("login_type", "4");
		try {
			// login_type picks the stored row by its type column: "1" matches "1", "2" matches 0,
			// "3" matches any of 2 to 5 (the values clearUserInfo maps to third-party platforms),
			// and "4" depends on a UserGroupLogin flag. Only the first match is returned; any
			// other login_type, no match or a DbException gives null.
			if ("1".equals(loginType)) {
				userInfo = db.findFirst(Selector.from(UserInfoEntity.class).where("type",
						"=", loginType));
			} else if ("2".equals(loginType)) {
				userInfo = db.findFirst(Selector.from(UserInfoEntity.class).where("type",
						"=", 0));
			} else if ("3".equals(loginType)) {
				userInfo = db.findFirst(Selector.from(UserInfoEntity.class).where("type",
						"in", new int[] { 2, 3,4,5 }));
			} else if ("4".equals(loginType)) {
				Log.i("userlog", "UserGroupLogin.isPhone==" + UserGroupLogin.loginFromThirdParty);
				// When the flag is true the type-1 row is chosen; otherwise it is the first row of
				// type 2 to 5.
				if(UserGroupLogin.loginFromThirdParty){
					userInfo = db.findFirst(Selector.from(UserInfoEntity.class).where("type",
							"=", 1));
				}else{
					userInfo = db.findFirst(Selector.from(UserInfoEntity.class).where("type",
							"in", new int[] { 2, 3,4,5 }));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return userInfo;
	}

	// 更新用户登录内容到本地数据库
	public void saveUserInfo(UserInfoEntity userInfo) {
		// saveOrUpdate updates an existing row rather than adding a second one; a DbException is
		// only printed, so the caller is not told that a save failed.
		try {
			// 将保存有网络返回用户信息的bean，类型为UserInfoEntity，存到本地数据库
			db.saveOrUpdate(userInfo);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 清空本地数据库的用户登录信息
	public void clearUserInfo(final String type) {
		try {
			// Deletes every row of the given type, then signs out of the matching ShareSDK
			// platform: "2" QQ, "3" Sina Weibo, "4" Tencent Weibo, "5" WeChat. Other types, such
			// as "0" or "1", only delete rows.
			db.delete(UserInfoEntity.class,
					WhereBuilder.b("type", "=", type));

			// 隐藏用户第三方登录登录授权信息
			Platform platform = null;

			if ("3".equals(type)) {
				platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
			} else if ("4".equals(type)) {
				platform = ShareSDK.getPlatform(context, TencentWeibo.NAME);
			} else if ("2".equals(type)) {
				platform = ShareSDK.getPlatform(context, QQ.NAME);
			} else if ("5".equals(type)) {
				platform = ShareSDK.getPlatform(context, Wechat.NAME);
			}
			// The account is removed only from a platform that is currently authorized;
			// removeCookieOnAuthorize(true) is a global ShareSDK setting applied just before
			// removeAccount.
			if (platform != null && platform.isValid()) {
				ShareSDK.removeCookieOnAuthorize(true);
				platform.removeAccount();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 以下几个方法与网络访问返回结果处理相关

	// 登录
	public void login(String userId, String password, String type) {
		String requestUrl = NativeApi.getInstance().getLoginUrl();
		Map<String, String> map = new HashMap<String, String>();
		map.put("siteid", ApiCallback.siteId);
		map.put("clienttype", ApiCallback.clientType);
		map.put("uuid", ApiCallback.uuid);
		map.put("version", ApiCallback.version);
		// Spaces are removed from the login id, so "138 0013 8000" is sent as "13800138000";
		// userId must be non-null because removeSpaces calls trim on it.
		map.put("loginid", removeSpaces(userId));
		map.put("password", InputValidator.encrypt(password));
		map.put("type", type);
		Date date = new Date();
		// uniquecode and tokenuuid both come from one Date, so they carry the same millisecond
		// value; the token is the encrypted form of those milliseconds, a fixed constant and the
		// uuid.
		map.put("uniquecode", date.getTime() + "");
		String tokenuuid = InputValidator.encrypt(date.getTime() + "YOUR_TOKEN_SALT"
				+ ApiCallback.uuid);
		map.put("tokenuuid", tokenuuid);

		// The reply returns to onSuccess or onError with loginRequest as its request code.
		HttpExecutor.post(requestUrl, map, loginRequest, this);
	}

	// 注册
	public void register(UserInfoEntity userInfo) {
		String requestUrl = NativeApi.getInstance().getRegisterUrl();
		Map<String, String> map = new HashMap<String, String>();
		map.put("siteid", ApiCallback.siteId);
		map.put("clienttype", ApiCallback.clientType);
		map.put("uuid", ApiCallback.uuid);
		map.put("version", ApiCallback.version);
		// Unlike login, loginid and password are sent as the entity holds them, with no space
		// removal and no encrypt call.
		map.put("loginid", userInfo.getUserId());
		map.put("type", userInfo.getType());
		map.put("name", userInfo.getUserName());
		map.put("headurl", userInfo.getHeadUrl());
		map.put("phone", userInfo.getPhone());
		map.put("password", userInfo.getPassword());
		map.put("phonecode", userInfo.getCode());
		map.put("email", userInfo.getEmail());
		Date date = new Date();
		map.put("uniquecode", date.getTime() + "");
		String tokenuuid = InputValidator.encrypt(date.getTime() + "YOUR_TOKEN_SALT"
				+ ApiCallback.uuid);
		map.put("tokenuuid", tokenuuid);

		HttpExecutor.post(requestUrl, map, registerRequest, this);
	}

	// 改密码
	public void changePassword(UserInfoEntity userInfo) {
		String requestUrl = NativeApi.getInstance().getChangePasswordUrl();
		Map<String, String> map = new HashMap<String, String>();
		map.put("siteid", ApiCallback.siteId);
		map.put("clienttype", ApiCallback.clientType);
		map.put("uuid", ApiCallback.uuid);
		map.put("version", ApiCallback.version);
		// Same fields as register; from the change-password screen, phonecode carries the entity's
		// code, which UserCommonUpdatePassSubmitListener fills from phoneInput.
		map.put("loginid", userInfo.getUserId());
		map.put("type", userInfo.getType());
		map.put("name", userInfo.getUserName());
		map.put("headurl", userInfo.getHeadUrl());
		map.put("phone", userInfo.getPhone());
		map.put("password", userInfo.getPassword());
		map.put("phonecode", userInfo.getCode());
		map.put("email", userInfo.getEmail());
		Date date = new Date();
		map.put("uniquecode", date.getTime() + "");
		String tokenuuid = InputValidator.encrypt(date.getTime() + "YOUR_TOKEN_SALT"
				+ ApiCallback.uuid);
		map.put("tokenuuid", tokenuuid);

		HttpExecutor.post(requestUrl, map, changePasswordRequest, this);
	}

	// 第三方账号登录，服务器没有该账号时注册
	public void platformLogin(UserInfoEntity userInfo) {
		// Sends only identity fields, with no password, uniquecode or tokenuuid; onSuccess parses
		// the reply like a login reply.
		String requestUrl = NativeApi.getInstance().getPlatformLoginUrl();
		Map<String, String> map = new HashMap<String, String>();
		map.put("siteid", ApiCallback.siteId);
		map.put("clienttype", ApiCallback.clientType);
		map.put("uuid", ApiCallback.uuid);
		map.put("version", ApiCallback.version);
		map.put("loginid", userInfo.getUserId());
		map.put("type", userInfo.getType());
		map.put("name", userInfo.getUserName());
		map.put("headurl", userInfo.getHeadUrl());
		HttpExecutor.post(requestUrl, map, platformLoginRequest, this);
	}

	// 获取手机验证码
	public void sendPhoneCode(String phone) {
		// Spaces are removed before NativeApi builds the GET URL, and the full URL is logged.
		String requestUrl = NativeApi.getInstance().getPhoneCodeUrl(
				removeSpaces(phone));
		Log.i("userlog", "手机验证码" + requestUrl);
		HttpExecutor.get(requestUrl, phoneCodeRequest, this);
	}

	// 获取邮箱验证码
	public void sendEmailCode(String email) {
		String requestUrl = NativeApi.getInstance().getEmailCodeUrl(
				removeSpaces(email));
		Log.i("userlog", "邮箱验证码" + requestUrl);
		HttpExecutor.get(requestUrl, emailCodeRequest, this);
	}

	// 网络访问返回成功后的回调方法
	@Override
	public void onSuccess(Bundle b, int requestCode) {
		// 获得返回json结果
		String jsoonback = b.getString(AppConfig.jsonBackTag);
		Log.i("userlog", "jsoonback" + jsoonback);
		// 解析json结果
		UserResponseParser parser = new UserResponseParser(context);

		// 处理注册的返回
		if (requestCode == registerRequest) {

			// register and changePassword replies carry a Bundle with result and message; login
			// and platform login carry parseUserInfo's Bundle, which is null for malformed JSON;
			// code requests carry a String that is "" when result is missing.
			Bundle resultBundle = parser.parseResult(jsoonback);
			Message msg = new Message();
			msg.what = registerRequest;
			msg.obj = resultBundle;
			handler.sendMessage(msg);
			// 处理登录的返回
		} else if (requestCode == loginRequest || requestCode == platformLoginRequest) {
			// 解析json结果
			Bundle resultBundle = parser.parseUserInfo(jsoonback);
			Message msg = new Message();
			// msg.what keeps the actual request code, so a handler can tell a platform login reply
			// from a plain login reply.
			msg.what = requestCode;
			msg.obj = resultBundle;
			handler.sendMessage(msg);
			// 处理获取手机验证码的返回
		} else if (requestCode == phoneCodeRequest) {
			String resultFlag =  parser.parseAndShowCode(jsoonback);
			Message msg = new Message();
			msg.what = phoneCodeRequest;
			msg.obj = resultFlag;
			handler.sendMessage(msg);

		} else if (requestCode == emailCodeRequest) {
			String resultFlag = parser.parseAndShowCode(jsoonback);
			Log.i("userlog", "USER_MAILCODE" + resultFlag);
			Message msg = new Message();
			msg.what = emailCodeRequest;
			msg.obj = resultFlag;
			handler.sendMessage(msg);

		} else if (requestCode == changePasswordRequest) {
			Log.i("userlog", "改密结果" + jsoonback);
			Bundle resultBundle = parser.parseResult(jsoonback);
			Message msg = new Message();
			msg.what = changePasswordRequest;
			msg.obj = resultBundle;
			handler.sendMessage(msg);
		}

	}

	// 网络获取失败后的回调方法
	@Override
	public void onError(Bundle b, int requestCode) {

		// 获得返回字符串
		String info = b.getString(AppConfig.jsonBackTag);
		// 处理失败的返回
		if (AppConfig.badNetworkTag.equals(info)) {
			// Only register and login have a server-error toast; other request codes fall through
			// to requestDone without one.
			MessageToast.getInstance().show(context.getString(R.string.bad_net), context);
		} else if (AppConfig.serverErrorTag.equals(info)) {
			if (requestCode == registerRequest) {
				MessageToast.getInstance().show(
						context.getString(R.string.user_register_fail), context);
			} else if (requestCode == loginRequest) {
				MessageToast.getInstance().show(
						context.getString(R.string.user_login_fail), context);
			}

		}
		// 通知界面请求已结束
		Message msg = new Message();
		// requestDone is posted for every failure, whatever the info string, so screens waiting on
		// a request can close their progress dialogs.
		msg.what = ApiCallback.requestDone;
		handler.sendMessage(msg);
	}

	/**
	 * 去除空格的方法
	 */
	public String removeSpaces(String str) {
		// Example: " a b " trims to "a b" and then becomes "ab"; inside the string only the space
		// character is removed, not tabs or other whitespace.
		str = str.trim();
		str = str.replaceAll(" ", "");
		return str;
	}

}
