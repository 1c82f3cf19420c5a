/*
 * Requests a new verification code for the phone number held by UserPhoneRegisterSecond, through
 * the activity's UserModel, which was built with RegisterSecondHandler as its handler.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.platform.util.UiUtils;

class ResendCodeClickListener implements android.view.View.OnClickListener {
    final UserPhoneRegisterSecond activity;
    ResendCodeClickListener(UserPhoneRegisterSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Rapid repeat taps, as judged by UiUtils.isFastClick, are dropped before the dialog opens
        // or a request starts.
        if (UiUtils.isFastClick()) {
            return;
        }
        activity.progressDialog.show();
        // Disabled before sending; RegisterSecondHandler re-enables it on failure, and the
        // countdown timer does so on success.
        activity.sendCodeButton.setEnabled(false);
        activity.userModel.sendPhoneCode(activity.phone);
    }
}
