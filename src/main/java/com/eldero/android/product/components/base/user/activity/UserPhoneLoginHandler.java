/*
 * Handles the phone login screen's network replies. Every message dismisses the progress dialog
 * first, and only loginRequest is processed further. The returned UserInfoEntity is stored on the
 * activity, and any server message is toasted whatever the result. On "true" the user is saved and
 * marked logged in, the keyboard is hidden, an optional target activity is opened with
 * targetBundle, and the screen finishes.
 */
package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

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
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		if (msg.what == UserModel.loginRequest) {
			Bundle data = (Bundle) msg.obj;
			String result = data.getString("result");
			String message = data.getString("message");
			// The entity is stored on the activity before the result is checked, so failed logins
			// store it too; the value returned by setUserInfoOf is what gets saved below.
			UserInfoEntity userInfo = UserPhoneLogin.setUserInfoOf(activity, (UserInfoEntity) data.getSerializable("userInfoEntity"));
			if (message != null && !"".equals(message)) {
				MessageToast.getInstance().show(message, activity);
			}
			if ("true".equals(result)) {
				UserPhoneLogin.presenterOf(activity).saveUserInfo(userInfo);
				UserModel.isLoggedIn = true;
				new UiUtils().hideKeyboardFor(activity);
				if (activity.targetName != null && !"".equals(activity.targetName)) {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(activity.getPackageName(), activity.targetName));
					// The extra key is spelled "tragetBundle", and the receiving screen must read
					// exactly that key.
					intent.putExtra("tragetBundle", activity.targetBundle);
					activity.startActivity(intent);
				}
				activity.finish();
			}
		}
	}
	
	
}
