/*
 * Opens UserPhoneRegisterOne from UserPhoneLogin, passing on the activity's target name and
 * bundle. Unlike NextStepClickListener it runs no validation at all.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.Intent;
import android.view.View;

class RegisterOneClickListener implements View.OnClickListener {
    final UserPhoneLogin activity;
    RegisterOneClickListener(UserPhoneLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent registerOneIntent = new Intent(activity, UserPhoneRegisterOne.class);
        registerOneIntent.putExtra("tragetName", activity.targetName);
        registerOneIntent.putExtra("tragetBundle", activity.targetBundle);
        // Always sends an empty string here, whereas NextStepClickListener sends the 11-character
        // number it validated.
        registerOneIntent.putExtra("accountnum", "");
        activity.startActivity(registerOneIntent);
    }
}
