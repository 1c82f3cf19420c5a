/*
 * Enables the send-code button of UserPhoneRegisterOne only while the watched field holds exactly
 * 11 characters, swapping between the normal and unclickable drawables. Unlike the login watchers
 * it keeps no flag, so the button state depends on this one field alone.
 */
package com.eldero.android.product.components.base.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldero.android.R;

class PhoneLengthWatcher implements TextWatcher {
    final UserPhoneRegisterOne activity;
    PhoneLengthWatcher(UserPhoneRegisterOne activity) {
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
        // Deleting one character from an 11-character number drops the length to 10 and disables
        // the button again.
        if (s.length() == 11) {
            activity.sendCodeButton.setBackgroundResource(R.drawable.general_btn_selector);
            activity.sendCodeButton.setEnabled(true);
        } else {
            activity.sendCodeButton.setBackgroundResource(R.drawable.user_btn_unclickable_selector);
            activity.sendCodeButton.setEnabled(false);
        }
    }
}
