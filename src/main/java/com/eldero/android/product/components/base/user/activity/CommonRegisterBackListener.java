/*
 * Sends a tap on the registration screen's back control straight to the activity's back handling,
 * without touching the keyboard.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

class CommonRegisterBackListener implements View.OnClickListener {
    final UserCommonRegister owner;

    CommonRegisterBackListener(UserCommonRegister activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.onBackPressed();
    }
}
