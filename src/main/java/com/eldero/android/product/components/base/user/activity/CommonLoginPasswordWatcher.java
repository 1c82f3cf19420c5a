/*
 * Does the same job as the account-field watcher for the password field: each edit stores in
 * registerPending whether the field is non-empty, then re-evaluates the login button from both
 * shared flags.
 */
package com.eldero.android.product.components.base.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldero.android.R;

class CommonLoginPasswordWatcher implements TextWatcher {

    final UserCommonLogin owner;

    CommonLoginPasswordWatcher(UserCommonLogin activity) {
        super();
        owner = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any single character counts; no minimum length applies at this stage.
        boolean pending = editable.length() > 0;
        owner.registerPending = pending;
        if (owner.loginPending && owner.registerPending) {
            owner.loginButton.setBackgroundResource(R.drawable.general_btn_selector);
            owner.loginButton.setEnabled(true);
        } else {
            owner.loginButton.setBackgroundResource(R.drawable.user_btn_unclickable_selector);
            owner.loginButton.setEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
