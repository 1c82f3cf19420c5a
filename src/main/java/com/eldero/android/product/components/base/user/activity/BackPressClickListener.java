/*
 * Makes a tap on its view act like the system back key on UserPhoneRegisterOne by calling that
 * activity's onBackPressed.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

class BackPressClickListener implements android.view.View.OnClickListener {
    final UserPhoneRegisterOne activity;
    BackPressClickListener(UserPhoneRegisterOne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
