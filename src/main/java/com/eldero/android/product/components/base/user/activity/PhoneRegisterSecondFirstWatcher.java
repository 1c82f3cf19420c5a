/*
 * Tracks in passwordValid whether the watched field on UserPhoneRegisterSecond holds any text, and
 * enables the submit button only when codeValid, passwordValid and confirmValid are all true.
 */
package com.eldero.android.product.components.base.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldero.android.R;

class PhoneRegisterSecondFirstWatcher implements TextWatcher {
    final UserPhoneRegisterSecond owner;

    PhoneRegisterSecondFirstWatcher(UserPhoneRegisterSecond activity) {
        owner = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.length();
        // Any non-empty value counts, so a single character is enough to set the flag.
        if (length > 0) {
            owner.passwordValid = true;
        } else {
            owner.passwordValid = false;
        }
        if (owner.codeValid && owner.passwordValid && owner.confirmValid) {
            owner.submitButton.setBackgroundResource(R.drawable.general_btn_selector);
            owner.submitButton.setEnabled(true);
        } else {
            owner.submitButton.setBackgroundResource(R.drawable.user_btn_unclickable_selector);
            owner.submitButton.setEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
