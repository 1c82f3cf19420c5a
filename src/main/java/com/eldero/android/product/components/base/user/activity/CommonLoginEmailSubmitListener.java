/*
 * Reads the login fields when the submit control is tapped, checks the account text with
 * InputValidator.isEmail, and either shows an error toast or starts the presenter's login.
 */
package com.eldero.android.product.components.base.user.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.InputValidator;

class CommonLoginEmailSubmitListener implements View.OnClickListener {
    final UserCommonLogin owner;

    CommonLoginEmailSubmitListener(UserCommonLogin activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Both fields are read fresh on each tap; the password is passed on exactly as typed.
        String email = owner.accountInput.getText().toString();
        String password = owner.passwordInput.getText().toString();
        if (!InputValidator.isEmail(email)) {
            Log.i("userlog", "youxianggeshizhengque");
            Toast.makeText(owner, owner.getString(R.string.user_email_error), Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is shown before the login call, and nothing in this listener dismisses
            // it.
            owner.progressDialog.show();
            owner.presenter.login(email, password, "0");
        }
    }
}
