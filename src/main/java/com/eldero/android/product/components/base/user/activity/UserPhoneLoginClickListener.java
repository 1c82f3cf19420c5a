/*
 * Handles the phone login screen's back control. It hides the soft keyboard for the activity
 * first, then runs the activity's normal back handling.
 */
package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.util.UiUtils;

class UserPhoneLoginClickListener implements View.OnClickListener {

	UserPhoneLogin activity;

	// 注册由原生层实现的方法
	static {
		fixHelper.fixfunc(new int[]{2707, 2708});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	UserPhoneLoginClickListener(UserPhoneLogin activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		new UiUtils().hideKeyboardFor(activity);
		activity.onBackPressed();
	}

}
