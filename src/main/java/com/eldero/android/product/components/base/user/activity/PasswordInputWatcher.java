/*
 * Attached to the verification-code field of UserPhoneRegisterSecond, where the activity registers
 * it as codeWatcher. It sets codeValid from the field's length, then enables submit only when
 * codeValid, passwordValid and confirmValid are all true. The other two flags start false on the
 * activity and are not changed here.
 */
package com.eldero.android.product.components.base.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldero.android.R;

class PasswordInputWatcher implements TextWatcher {
    final UserPhoneRegisterSecond activity;

    PasswordInputWatcher(UserPhoneRegisterSecond activity) {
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
        // The code must be exactly 6 characters. Both 5 and 7 characters clear codeValid and
        // disable submit.
        if (s.length() == 6)
            activity.codeValid = true;
        else
            activity.codeValid = false;
        if (activity.codeValid && activity.passwordValid && activity.confirmValid) {
            activity.submitButton.setBackgroundResource(R.drawable.general_btn_selector);
            activity.submitButton.setEnabled(true);
        } else {
            activity.submitButton.setBackgroundResource(R.drawable.user_btn_unclickable_selector);
            activity.submitButton.setEnabled(false);
        }
    }
}
