/*
 * Tracks whether the group login screen's password field has text and recomputes the login button
 * state. It shares the account and password flags with UserGroupLoginTextWatcher through
 * UserGroupLogin's static accessors, so whichever field changes last decides the state, using both
 * flags.
 */
package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;
import com.eldero.android.R;

/**
 * 集团化登录界面EditText监听器2
 */
class UserGroupLoginSecondTextWatcher implements TextWatcher {

	UserGroupLogin activity;

	// 注册由原生层实现的方法
	static {
		fixHelper.fixfunc(new int[]{2622, 2623, 2624, 2625});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	UserGroupLoginSecondTextWatcher(UserGroupLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: account "a" with password "" leaves the button disabled; typing one password
		// character sets the flag and enables it.
		UserGroupLogin.setPasswordPendingOf(activity, s.length() > 0);
		if (UserGroupLogin.accountPendingOf(activity) && UserGroupLogin.passwordPendingOf(activity)) {
			UserGroupLogin.loginButtonOf(activity).setBackgroundResource(R.drawable.general_btn_selector);
			UserGroupLogin.loginButtonOf(activity).setEnabled(true);
		} else {
			UserGroupLogin.loginButtonOf(activity).setBackgroundResource(R.drawable.user_btn_unclickable_selector);
			UserGroupLogin.loginButtonOf(activity).setEnabled(false);
		}
	}

}
