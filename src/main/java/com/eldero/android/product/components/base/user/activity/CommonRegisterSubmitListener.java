/*
 * On a tap that is not rejected as too fast, copies the registration fields into the owner, checks
 * the email format and that two entered values match, then shows the progress dialog and passes a
 * new user entity to the presenter's register call.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;

class CommonRegisterSubmitListener implements View.OnClickListener {
    final UserCommonRegister owner;

    CommonRegisterSubmitListener(UserCommonRegister activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap for which isFastClick returns true is ignored entirely.
        if (!UiUtils.isFastClick()) {
            owner.emailText = owner.emailInput.getText().toString();
            owner.passwordText = owner.passwordInput.getText().toString();
            // confirmPasswordText is read from nicknameInput and nicknameText from
            // confirmPasswordInput; the match check compares passwordText with nicknameText, and
            // confirmPasswordText becomes the user name.
            owner.confirmPasswordText = owner.nicknameInput.getText().toString();
            owner.nicknameText = owner.confirmPasswordInput.getText().toString();
            if (!owner.isEmailValid(owner.emailText)) {
                MessageToast.getInstance().show("邮箱格式不正确", owner);
            } else if (!owner.passwordText.equals(owner.nicknameText)) {
                MessageToast.getInstance().show("两次输入的密码不一样", owner);
            } else {
                owner.progressDialog.show();
                UserInfoEntity userInfoEntity = new UserInfoEntity();
                // The email serves as both userId and email on the entity, with type "0".
                userInfoEntity.setType("0");
                userInfoEntity.setUserId(owner.emailText);
                userInfoEntity.setPassword(owner.passwordText);
                userInfoEntity.setUserName(owner.confirmPasswordText);
                userInfoEntity.setEmail(owner.emailText);
                owner.presenter.register(userInfoEntity);
            }
        }
    }
}
