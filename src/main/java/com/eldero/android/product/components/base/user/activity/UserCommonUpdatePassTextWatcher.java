/*
 * Watches the new-password field of the change-password screen. Any non-empty text sets the shared
 * codeCountingDown flag, and codeButton is enabled only when UserCommonUpdatePassCodeWatcher has
 * also set codeSent, so both fields must be filled, in either order.
 */
package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;
import com.eldero.android.R;

class UserCommonUpdatePassTextWatcher implements TextWatcher {

	UserCommonUpdatePass activity;

	// 注册由原生层实现的方法
	static {
		fixHelper.fixfunc(new int[]{2558, 2559, 2560, 2561});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	UserCommonUpdatePassTextWatcher(UserCommonUpdatePass activity){
		this.activity = activity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		//判断新密码是否已输入
		activity.codeCountingDown = s.length() > 0;
		//决定按钮背景及是否可用
		if(activity.codeSent && activity.codeCountingDown) {
			// Reached only when both flags are set; emptying this field later clears
			// codeCountingDown and sends control to the else branch, disabling the button again.
			activity.codeButton.setBackgroundResource(R.drawable.general_btn_selector);
			activity.codeButton.setEnabled(true);
		} else {
			activity.codeButton.setBackgroundResource(R.drawable.user_btn_unclickable_selector);
			activity.codeButton.setEnabled(false);
		}
	}

}
