/*
 * Receives request results for the registration screen and drives a two-step flow. A successful
 * registration result starts an automatic login with the stored email and password, and a
 * successful login result saves the user, sets the logged-in flag, optionally opens a target
 * screen and closes the registration and login activities. On failure it shows the returned
 * message when one is present. Results arrive in message.obj as a Bundle with "result" and
 * "message" strings, and the login result also carries a serialized "userInfoEntity".
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

class CommonRegisterHandler extends Handler {
    final UserCommonRegister owner;

    CommonRegisterHandler(UserCommonRegister userCommonRegisterPresent) {
        super();
        owner = userCommonRegisterPresent;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == UserModel.registerRequest) {
            Bundle resultBundle = (Bundle) message.obj;
            if (resultBundle != null) {
                String result = resultBundle.getString("result");
                String message1 = resultBundle.getString("message");
                // Only the exact string "true" counts as success; any other value, including null,
                // takes the failure path.
                if ("true".equals(result)) {


                    // The progress dialog stays up across the chained login and is dismissed when
                    // the loginRequest result arrives.
                    owner.presenter.login(owner.emailText, owner.passwordText, "1");
                } else {
                    owner.progressDialog.dismiss();
                    // A null or empty message shows no toast, so the only visible effect is the
                    // dialog closing.
                    if (message1 != null && !"".equals(message1)) {
                        MessageToast.getInstance().show(message1, owner);
                    }
                }
            }
        } else if (message.what == UserModel.loginRequest) {
            // Dismissed before the result is inspected, so success and failure both close it.
            owner.progressDialog.dismiss();
            Bundle resultBundle = (Bundle) message.obj;
            String result = resultBundle.getString("result");
            String message1 = resultBundle.getString("message");
            UserInfoEntity userInfoEntity = (UserInfoEntity) resultBundle.getSerializable("userInfoEntity");
            if ("true".equals(result)) {
                owner.presenter.saveUserInfo(userInfoEntity);
                UserModel.isLoggedIn = true;
                // targetName is used as a class name inside this app's package; for example a
                // value "x.y.Screen" becomes a ComponentName with the app's package name and that
                // class.
                if (owner.targetName != null && !"".equals(owner.targetName)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(owner.getPackageName(), new String(owner.targetName)));
                    intent.putExtra("tragetBundle", owner.targetBundle);
                    owner.startActivity(intent);
                }
                // The owner finishes first, then any UserPhoneRegisterOne and UserCommonLogin
                // instances still held in their static fields, so those screens are not left
                // behind it.
                owner.finish();
                if (UserPhoneRegisterOne.instance != null) {
                    UserPhoneRegisterOne.instance.finish();
                }
                if (UserCommonLogin.instance != null) {
                    UserCommonLogin.instance.finish();
                }
            } else {
                if (message1 != null && !"".equals(message1)) {
                    MessageToast.getInstance().show(message1, owner);
                }
            }
        } else {
            // Any other message code only closes the dialog.
            owner.progressDialog.dismiss();
        }
    }
}
