/*
 * Handles replies for UserPhoneRegisterSecond, with msg.what selecting between registration,
 * phone-code and login requests. A successful registration chains straight into a login with the
 * same phone and password. A successful login stores the user, sets the static logged-in flag,
 * optionally opens the target activity, and finishes this screen together with the earlier login
 * and registration screens. The progress dialog opened by the click listeners stays up across the
 * register-then-login chain and is dismissed only when a branch ends the flow.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

class RegisterSecondHandler extends Handler {
    final UserPhoneRegisterSecond activity;

    RegisterSecondHandler(UserPhoneRegisterSecond activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == UserModel.registerRequest) {
            // Registration replies carry a Bundle with "result" and "message". A null Bundle is
            // skipped entirely and leaves the dialog showing.
            Bundle data = (Bundle) msg.obj;
            if (data != null) {
                String result = data.getString("result");
                String REQUEST_MESSAGE = data.getString("message");

                if ("true".equals(result)) {
                    // There is no dismiss here: the login reply arrives later as a loginRequest
                    // message, and that branch dismisses the dialog. The type "1" matches the type
                    // SubmitClickListener set when registering.
                    activity.userModel.login(activity.phone, activity.password, "1");
                } else {
                    activity.progressDialog.dismiss();
                    // A failure without a message closes the dialog silently.
                    if (REQUEST_MESSAGE != null && !"".equals(REQUEST_MESSAGE)) {
                        MessageToast.getInstance().show(REQUEST_MESSAGE, activity);
                    }
                }
            }
        } else if (msg.what == UserModel.phoneCodeRequest) {
            String result = (String) msg.obj;
            activity.progressDialog.dismiss();
            if ("true".equals(result)) {
                // After a successful resend the button is greyed and disabled, and the static
                // timer restarts its countdown; SecondCountDownTimer.onFinish re-enables the
                // button.
                activity.sendCodeButton.setTextColor(Color.parseColor("#C8CED4"));
                activity.sendCodeButton.setEnabled(false);
                activity.sendCodeButton.setBackgroundResource(R.drawable.user_sendcode_btn_unclickable_selector);
                UserPhoneRegisterSecond.countDownTimer.start();
            } else {
                // On failure the button is re-enabled at once, because ResendCodeClickListener
                // disabled it before sending.
                activity.sendCodeButton.setEnabled(true);
                MessageToast.getInstance().show(activity.getString(R.string.user_gain_code_fail), activity);
            }
        } else if (msg.what == UserModel.loginRequest) {
            activity.progressDialog.dismiss();
            Bundle data = (Bundle) msg.obj;
            String result = data.getString("result");
            String message = data.getString("message");
            UserInfoEntity userInfo = (UserInfoEntity) data.getSerializable("userInfoEntity");
            if ("true".equals(result)) {
                activity.userModel.saveUserInfo(userInfo);
                // Static, so the logged-in state is visible beyond this screen.
                UserModel.isLoggedIn = true;
                new UiUtils().hideKeyboardFor(activity);
                // Only a non-empty target name opens a follow-up screen. The name is used as a
                // class name within this app's package, and the target bundle is passed under the
                // "tragetBundle" key.
                if (activity.targetName != null && !"".equals(activity.targetName)) {
                    Intent mIntent = new Intent();
                    mIntent.setComponent(new ComponentName(activity.getPackageName(), new String(activity.targetName)));
                    mIntent.putExtra("tragetBundle", activity.targetBundle);
                    activity.startActivity(mIntent);
                }
                // The earlier screens are finished through their static instance fields, each
                // checked for null first, which clears the whole login and registration stack.
                activity.finish();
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
                // After a failed login the dialog is already closed and the user stays on this
                // screen; only a non-empty message is shown.
                if (message != null && !"".equals(message)) {
                    MessageToast.getInstance().show(message, activity);
                }
            }
        } else {
            // Any other message type only closes the dialog.
            activity.progressDialog.dismiss();
        }
    }
}
