/*
 * Validates the account number typed on UserPhoneLogin. Only if it has exactly 11 characters does
 * it open UserPhoneRegisterOne, passing the activity's target name, target bundle and that number
 * as extras. Invalid input only shows a toast and leaves the current screen in place.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.Intent;
import android.view.View;

import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;

class NextStepClickListener implements android.view.View.OnClickListener {
    final UserPhoneLogin activity;
    NextStepClickListener(UserPhoneLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String accountStr = activity.accountInput.getText().toString();
        // An empty field shows a toast asking for a phone number, because getText().toString()
        // yields "" when nothing is typed.
        if ("".equals(accountStr) || accountStr == null) {
            MessageToast.getInstance().show("请输入手机号！", BaseActivity.appContext);
        } else if (accountStr.length() != 11) {
            MessageToast.getInstance().show("手机号长度应为11位！", BaseActivity.appContext);
        } else {
            Intent registerOneIntent = new Intent(activity, UserPhoneRegisterOne.class);
            // These extra keys match the ones UserPhoneRegisterSecond reads and RegisterOneHandler
            // forwards, so they must keep this exact spelling.
            registerOneIntent.putExtra("tragetName", activity.targetName);
            registerOneIntent.putExtra("tragetBundle", activity.targetBundle);
            registerOneIntent.putExtra("accountnum", accountStr);
            activity.startActivity(registerOneIntent);
        }
    }
}
