/*
 * Submits the change-password form. It copies both inputs into the activity, shows the progress
 * dialog and passes a new UserInfoEntity to the presenter. Clicks inside the UiUtils fast-click
 * window are ignored.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;

class UserCommonUpdatePassSubmitListener implements View.OnClickListener {

	final UserCommonUpdatePass activity;
	
	UserCommonUpdatePassSubmitListener(UserCommonUpdatePass activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!UiUtils.isFastClick()) {
			activity.newPassword = activity.phoneInput.getText().toString();
			activity.confirmPassword = activity.codeInput.getText().toString();
			activity.progressDialog.show();
			// The fields are set as follows: type "0", userId from activity.code, password from
			// codeInput's text, code from phoneInput's text and an empty phone.
			UserInfoEntity userInfo = new UserInfoEntity();
			userInfo.setType("0");
			userInfo.setUserId(activity.code);
			userInfo.setPassword(activity.confirmPassword);
			userInfo.setCode(activity.newPassword);
			userInfo.setPhone("");
			activity.presenter.changePassword(userInfo);
		}
	}

}
