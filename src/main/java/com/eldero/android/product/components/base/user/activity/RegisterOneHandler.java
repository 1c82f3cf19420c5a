/*
 * Receives the result of the phone-code request for UserPhoneRegisterOne and moves on to the next
 * screen when it succeeds. It closes the progress dialog for every message. On a "true" result it
 * picks the next activity by whether accountNum is empty and forwards the phone, target name and
 * bundle; any other result shows a failure toast.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.base.user.model.UserModel;

class RegisterOneHandler extends Handler {
    final UserPhoneRegisterOne activity;

    RegisterOneHandler(UserPhoneRegisterOne activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed before the what check, so even a message of another type closes the dialog.
        activity.progressDialog.dismiss();
        if (msg.what == UserModel.phoneCodeRequest) {
            String result = (String) msg.obj;
            // The payload is compared with the string "true"; a null obj or any other text falls
            // through to the failure toast.
            if ("true".equals(result)) {
                Intent registerTwoIntent;
                // A null or empty accountNum leads to UserPhoneRegisterSecond; any non-empty value
                // leads to UserPhoneUpdatePass instead.
                if (activity.accountNum == null || "".equals(activity.accountNum)) {
                    registerTwoIntent = new Intent(activity, UserPhoneRegisterSecond.class);
                } else {
                    registerTwoIntent = new Intent(activity, UserPhoneUpdatePass.class);
                }

                // Both target screens read this back with getStringExtra("phone").
                registerTwoIntent.putExtra("phone", activity.phoneText);
                registerTwoIntent.putExtra("tragetName", activity.targetName);
                registerTwoIntent.putExtra("tragetBundle", activity.targetBundle);

                activity.startActivity(registerTwoIntent);

            } else {
                MessageToast.getInstance().show(activity.getString(R.string.user_gain_code_fail), activity);
            }
        }
    }
}
