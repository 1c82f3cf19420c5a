/*
 * Watches the verification-code field of the change-password screen and keeps codeButton in step
 * with two shared activity flags: codeSent, set here, and codeCountingDown, set by
 * UserCommonUpdatePassTextWatcher.
 */
package com.eldero.android.product.components.base.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldero.android.R;

class UserCommonUpdatePassCodeWatcher implements TextWatcher {

	final UserCommonUpdatePass activity;
	
	UserCommonUpdatePassCodeWatcher(UserCommonUpdatePass activity){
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
		//判断验证码是否已输入
		if(s.length() == 6){
			// Only a length of exactly 6 sets codeSent; 5 or 7 characters take the else branch,
			// which clears the flag and disables the button.
			activity.codeSent = true;
		} else {
			activity.codeSent = false;
		}
		//决定按钮背景及是否可用
		if(activity.codeSent && activity.codeCountingDown) {
			activity.codeButton.setBackgroundResource(R.drawable.general_btn_selector);
			activity.codeButton.setEnabled(true);
		} else {
			activity.codeButton.setBackgroundResource(R.drawable.user_btn_unclickable_selector);
			activity.codeButton.setEnabled(false);
		}
	}

}
