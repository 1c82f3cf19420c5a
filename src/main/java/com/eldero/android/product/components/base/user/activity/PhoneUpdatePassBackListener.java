/*
 * Routes a tap on the password-change screen's back control to the activity's back handling, with
 * no other work.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

class PhoneUpdatePassBackListener implements View.OnClickListener {
    final UserPhoneUpdatePass owner;

    PhoneUpdatePassBackListener(UserPhoneUpdatePass activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.onBackPressed();
    }
}
