/*
 * Reports the outcome of a ShareSDK third-party authorization back to the group login screen
 * through that screen's handler. On success it copies the platform's stored user id, nickname and
 * avatar, plus the login type given at construction, into the screen's UserInfoEntity, then posts
 * message 0. Cancel and error both post ApiCallback.requestDone instead, so each of the three
 * outcomes ends with exactly one message to the handler.
 */
package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.os.Build;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.jni.ApiCallback;

import java.util.HashMap;

class ThirdPartyLoginListener implements PlatformActionListener {
	
	UserGroupLogin activity;
	/**
	 * Copied unchanged into the entity's type field on success; the listener never inspects it.
	 */
	String loginType;

	// 注册由原生层实现的方法
	static {
		fixHelper.fixfunc(new int[]{2668, 2669, 2670, 2671});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ThirdPartyLoginListener(UserGroupLogin activity, String loginType) {
		this.activity = activity;
		this.loginType = loginType;
	}

	// 取消授权：结束等待，留在登录界面
	@Override
	public void onCancel(Platform platform, int action) {
		activity.handler.sendEmptyMessage(ApiCallback.requestDone);
	}

	// 授权成功：用第三方账号信息到服务器注册（已有则登录）
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// The entity held by the activity is filled in place, not replaced, and every field is set
		// before message 0 is posted, so the handler finds the data already there.
		UserInfoEntity userInfo = UserGroupLogin.userInfoOf(activity);
		userInfo.setUserId(platform.getDb().getUserId());
		userInfo.setUserName(platform.getDb().get("nickname"));
		userInfo.setHeadUrl(platform.getDb().getUserIcon());
		userInfo.setType(loginType);
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();
		// The stack trace is printed, then the same message as a cancel is posted, so the screen
		// handles errors and cancels alike.
		activity.handler.sendEmptyMessage(ApiCallback.requestDone);
	}

}
