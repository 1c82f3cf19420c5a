/*
 * Checks the account field before opening the password-change screen: an empty value or one that
 * fails the email check shows a toast, and only a valid email starts UserCommonUpdatePass with the
 * destination extras plus the email under "loginid".
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.Intent;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.InputValidator;

class CommonLoginUpdatePassListener implements View.OnClickListener {
    final UserCommonLogin owner;

    CommonLoginUpdatePassListener(UserCommonLogin activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        String email = owner.accountInput.getText().toString();
        // The empty check runs first, so an empty field gets its own message instead of the format
        // error.
        if (InputValidator.isEmpty(email)) {
            // Toasts in this listener go through BaseActivity.appContext rather than the activity
            // itself.
            MessageToast.getInstance().show("邮箱账号不能为空！", BaseActivity.appContext);
        } else if (!InputValidator.isEmail(email)) {
            MessageToast.getInstance().show(owner.getString(R.string.user_email_error), BaseActivity.appContext);
        } else {
            Intent intent = new Intent(owner, UserCommonUpdatePass.class);
            intent.putExtra("tragetName", owner.targetName);
            intent.putExtra("tragetBundle", owner.targetBundle);
            intent.putExtra("loginid", email);
            owner.startActivity(intent);
        }


    }

}
