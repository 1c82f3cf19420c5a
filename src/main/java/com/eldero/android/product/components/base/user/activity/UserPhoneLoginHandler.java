package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class UserPhoneLoginHandler extends Handler {
	
	UserPhoneLogin activity;

	// 注册由原生层实现的方法
	static {
		fixHelper.fixfunc(new int[]{2697, 2698});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	UserPhoneLoginHandler(UserPhoneLogin activity){
		this.activity = activity;
	}
	@Override
	public native void handleMessage(Message msg);
	
	
}
