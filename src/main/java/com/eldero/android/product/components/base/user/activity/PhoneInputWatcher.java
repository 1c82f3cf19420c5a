/*
 * Counterpart of CodeInputWatcher for the phone field on UserPhoneLogin. It sets loginPending,
 * then enables the shared login button only if registerPending is also true. Because both watchers
 * recompute the button from both flags, the result does not depend on which field was edited last.
 */
package com.eldero.android.product.components.base.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldero.android.R;

class PhoneInputWatcher implements TextWatcher {
    final UserPhoneLogin activity;

    PhoneInputWatcher(UserPhoneLogin activity) {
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
        // Exactly 11 characters sets loginPending. Typing a 12th character clears it again and
        // disables the button.
        if (s.length() == 11)
            activity.loginPending = true;
        else
            activity.loginPending = false;
        if (activity.loginPending && activity.registerPending) {
            activity.loginButton.setBackgroundResource(R.drawable.general_btn_selector);
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setBackgroundResource(R.drawable.user_btn_unclickable_selector);
            activity.loginButton.setEnabled(false);
        }
    }
}
