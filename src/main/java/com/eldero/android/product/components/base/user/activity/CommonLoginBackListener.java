/*
 * Handles taps on the login screen's back control: it hides the soft keyboard for the owning
 * activity, then runs the activity's normal back handling.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.platform.util.UiUtils;

class CommonLoginBackListener implements View.OnClickListener {
    final UserCommonLogin owner;

    CommonLoginBackListener(UserCommonLogin activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        (new UiUtils()).hideKeyboardFor(owner);
        owner.onBackPressed();
    }
}
