package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.os.Build;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ali.fixHelper;

import java.util.HashMap;

class ThirdPartyLoginListener implements PlatformActionListener {
	
	UserGroupLogin activity;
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

	@Override
	public native void onCancel(Platform platform, int action);

	@Override
	public native void onComplete(Platform platform, int action,
			HashMap<String, Object> res);

	@Override
	public native void onError(Platform platform, int action, Throwable throwable);

}
