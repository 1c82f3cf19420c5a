/*
 * Collects the code, password and confirmation from UserPhoneRegisterSecond and, when the two
 * passwords match, sends a registration request through the activity's UserModel. The values are
 * stored on the activity first, because RegisterSecondHandler logs in with activity.phone and
 * activity.password once registration succeeds.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;

class SubmitClickListener implements android.view.View.OnClickListener {
    final UserPhoneRegisterSecond activity;

    SubmitClickListener(UserPhoneRegisterSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UiUtils.isFastClick()) {
            return;
        }
        activity.code = activity.codeInput.getText().toString();
        activity.password = activity.passwordInput.getText().toString();
        activity.confirmPassword = activity.confirmInput.getText().toString();
        // Only equality is checked here. Code length is enforced earlier by PasswordInputWatcher,
        // which enables the button only for a 6-character code.
        if (!activity.password.equals(activity.confirmPassword)) {
            MessageToast.getInstance().show(activity.getString(R.string.user_confirm_password_fail), activity);
        } else {
            // The dialog stays open through registration and the following login;
            // RegisterSecondHandler closes it.
            activity.progressDialog.show();
            UserInfoEntity userInfo = new UserInfoEntity();
            // The phone number doubles as the user id. Type "1" is the same value
            // RegisterSecondHandler passes when it logs in after registering.
            userInfo.setType("1");
            userInfo.setUserId(activity.phone);
            userInfo.setPassword(activity.password);
            userInfo.setCode(activity.code);
            userInfo.setPhone(activity.phone);
            activity.userModel.register(userInfo);
        }
    }
}
