/*
 * Records in nicknameValid whether the watched registration field holds any text, then enables the
 * submit button only when emailValid, passwordValid, confirmValid and nicknameValid are all true.
 */
package com.eldero.android.product.components.base.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldero.android.R;

class CommonRegisterConfirmWatcher implements TextWatcher {
    final UserCommonRegister owner;

    CommonRegisterConfirmWatcher(UserCommonRegister activity) {

        owner = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Being non-empty is the only rule here; contents are compared only when submit is tapped.
        if (editable.length() > 0) {
            owner.nicknameValid = true;
        } else {
            owner.nicknameValid = false;
        }
        // The same four-flag check appears in each registration watcher shown, so every edit
        // recomputes the button from the latest state of all fields; adding a field means updating
        // each copy.
        if (owner.emailValid && owner.passwordValid && owner.confirmValid && owner.nicknameValid) {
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
