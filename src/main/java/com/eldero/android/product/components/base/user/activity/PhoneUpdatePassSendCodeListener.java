/*
 * On a tap not rejected as too fast, shows progress, disables the send button and asks the user
 * model to send a code to the owner's phone; the result message decides whether the button comes
 * back.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.platform.util.UiUtils;

class PhoneUpdatePassSendCodeListener implements View.OnClickListener {

    final UserPhoneUpdatePass owner;

    PhoneUpdatePassSendCodeListener(UserPhoneUpdatePass activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        if (!UiUtils.isFastClick()) {
            owner.progressDialog.show();
            owner.sendCodeButton.setEnabled(false);
            owner.userModel.sendPhoneCode(owner.phone);
        }
    }
}
