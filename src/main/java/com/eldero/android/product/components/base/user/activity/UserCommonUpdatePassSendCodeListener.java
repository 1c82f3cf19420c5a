/*
 * Requests an email verification code for activity.code on click and ignores clicks inside the
 * UiUtils fast-click window. submitButton is disabled at once; UserCommonUpdatePassHandler keeps
 * it locked during the countdown on success or enables it again on failure.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.platform.util.UiUtils;

class UserCommonUpdatePassSendCodeListener implements View.OnClickListener {

	final UserCommonUpdatePass activity;
	
	UserCommonUpdatePassSendCodeListener(UserCommonUpdatePass activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!UiUtils.isFastClick()) {
			activity.progressDialog.show();
			activity.submitButton.setEnabled(false);
			activity.presenter.sendEmailCode(activity.code);
		}
		
	}

}
