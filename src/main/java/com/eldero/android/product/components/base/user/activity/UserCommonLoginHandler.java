/*
 * Processes the login reply for UserCommonLogin. It closes the progress dialog, stores the
 * returned user entity on the activity and shows any server message. On a "true" result it saves
 * the user through the activity's presenter, sets the static logged-in flag, hides the keyboard,
 * opens the named target activity if there is one and finishes the login screen. A failed login
 * leaves the screen open, with the toast as the only feedback.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

class UserCommonLoginHandler extends Handler {
    final UserCommonLogin loginActivity;
    
    UserCommonLoginHandler(UserCommonLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed before the what check, so every message, whatever its type, closes the dialog.
        loginActivity.progressDialog.dismiss();
        if (msg.what == UserModel.loginRequest) {
            Bundle data = (Bundle) msg.obj;
            String result = data.getString("result");
            String message = data.getString("message");
            // Assigned even when the result is not "true", so each login reply overwrites the
            // activity's userInfo.
            loginActivity.userInfo = (UserInfoEntity) data.getSerializable("userInfoEntity");
            // The message is shown for success and failure alike, before the result is checked.
            if (message != null && !"".equals(message)) {
                MessageToast.getInstance().show(message, loginActivity);
            }
            if ("true".equals(result)) {
                loginActivity.presenter.saveUserInfo(loginActivity.userInfo);
                UserModel.isLoggedIn = true;
                new UiUtils().hideKeyboardFor(loginActivity);
                if (loginActivity.targetName != null && !"".equals(loginActivity.targetName)) {
                    Intent mIntent = new Intent();
                    // targetName is used as a class name within this app's package, and the target
                    // bundle is passed under the key "tragetBundle".
                    mIntent.setComponent(new ComponentName(loginActivity.getPackageName(), new String(loginActivity.targetName)));
                    mIntent.putExtra("tragetBundle", loginActivity.targetBundle);
                    loginActivity.startActivity(mIntent);
                } 
                loginActivity.finish();
            }
        }
    }
}
