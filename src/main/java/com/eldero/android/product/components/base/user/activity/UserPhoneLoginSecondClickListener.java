/*
 * Logs in from the phone login screen. It reads the account and password fields as typed, shows
 * the progress dialog and calls the presenter's login with type "1". The dialog stays up until a
 * reply message dismisses it.
 */
package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class UserPhoneLoginSecondClickListener implements View.OnClickListener {

	UserPhoneLogin activity;

	// 注册由原生层实现的方法
	static {
		fixHelper.fixfunc(new int[]{2746, 2747});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	UserPhoneLoginSecondClickListener(UserPhoneLogin activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String account = activity.accountInput.getText().toString();
		String password = UserPhoneLogin.passwordInputOf(activity).getText().toString();
		activity.progressDialog.show();
		UserPhoneLogin.presenterOf(activity).login(account, password, "1");
	}

}
