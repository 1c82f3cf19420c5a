/*
 * Handles the results that UserModel posts back to the password-change screen for three requests:
 * changing the password, sending a verification code, and logging in. A successful password change
 * starts a login straight away, so the two requests run as a chain. The progress dialog stays open
 * across that chain and is closed by the code, login or fallback branches. A successful login
 * saves the user, launches an optional target screen and closes this and the other login screens.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

class PhoneUpdatePassHandler extends Handler {


    final UserPhoneUpdatePass owner;

    PhoneUpdatePassHandler(UserPhoneUpdatePass activity) {
        super();
        owner = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == UserModel.changePasswordRequest) {
            // The reply is a Bundle; a null one is ignored, and the dialog is left as it is.
            Bundle resultBundle = (Bundle) message.obj;
            if (resultBundle != null) {
                String result = resultBundle.getString("result");
                String message1 = resultBundle.getString("message");
                if ("true".equals(result)) {
                    MessageToast.getInstance().show("修改密码成功", BaseActivity.appContext);
                    // The dialog is not dismissed here because the login that follows reports
                    // through the loginRequest branch, which closes it.
                    owner.userModel.login(owner.phone, owner.accountNum, "1");
                } else {
                    // A failed change ends the chain, so the dialog is closed now and any server
                    // message is shown.
                    owner.progressDialog.dismiss();
                    if (message1 != null && !"".equals(message1)) {
                        MessageToast.getInstance().show(message1, owner);
                    }
                }
            }
        } else if (message.what == UserModel.phoneCodeRequest) {
            String result = (String) message.obj;
            owner.progressDialog.dismiss();
            if ("true".equals(result)) {
                // The button is dimmed and disabled so no new code can be requested while the
                // shared static countdown runs.
                owner.sendCodeButton.setTextColor(Color.parseColor("#C8CED4"));
                owner.sendCodeButton.setEnabled(false);
                owner.sendCodeButton.setBackgroundResource(R.drawable.user_sendcode_btn_unclickable_selector);
                UserPhoneUpdatePass.countDownTimer.start();
            } else {
                // On failure the button is re-enabled so the user can ask for a code again.
                owner.sendCodeButton.setEnabled(true);
                MessageToast.getInstance().show(owner.getString(R.string.user_gain_code_fail), owner);
            }
        } else if (message.what == UserModel.loginRequest) {
            owner.progressDialog.dismiss();
            Bundle resultBundle = (Bundle) message.obj;
            String result = resultBundle.getString("result");
            String message1 = resultBundle.getString("message");
            UserInfoEntity userInfoEntity = (UserInfoEntity) resultBundle.getSerializable("userInfoEntity");
            if ("true".equals(result)) {
                owner.userModel.saveUserInfo(userInfoEntity);
                UserModel.isLoggedIn = true;
                new UiUtils().hideKeyboardFor(owner);
                // A non-empty targetName is taken as a class name in this app's own package and
                // started before this screen closes.
                if (owner.targetName != null && !"".equals(owner.targetName)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(owner.getPackageName(), new String(owner.targetName)));
                    owner.startActivity(intent);
                }
                owner.finish();
                // Other login and register screens kept in static instance fields are finished
                // too, so going back does not land on them.
                if (UserPhoneRegisterOne.instance != null) {
                    UserPhoneRegisterOne.instance.finish();
                }
                if (UserPhoneLogin.instance != null) {
                    UserPhoneLogin.instance.finish();
                }
                if (UserGroupLogin.instance != null) {
                    UserGroupLogin.instance.finish();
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
