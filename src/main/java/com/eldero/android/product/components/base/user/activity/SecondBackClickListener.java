/*
 * Makes a tap on the top back area of UserPhoneRegisterSecond act like the system back key by
 * calling the activity's onBackPressed.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

class SecondBackClickListener implements android.view.View.OnClickListener {
    final UserPhoneRegisterSecond activity;

    SecondBackClickListener(UserPhoneRegisterSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
