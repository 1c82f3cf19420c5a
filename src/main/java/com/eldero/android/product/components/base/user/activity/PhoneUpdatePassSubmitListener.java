/*
 * On a tap not rejected as too fast, reads the code and new password into the owner and sends a
 * change-password request built from them and the owner's phone.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;

class PhoneUpdatePassSubmitListener implements View.OnClickListener {

    final UserPhoneUpdatePass owner;

    PhoneUpdatePassSubmitListener(UserPhoneUpdatePass activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        if (!UiUtils.isFastClick()) {
            // targetBundle is reused to hold the typed code and accountNum the new password; the
            // handler later logs in with accountNum.
            owner.targetBundle = owner.codeInput.getText().toString();
            owner.accountNum = owner.passwordInput.getText().toString();
            owner.progressDialog.show();
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            // Type "1", with the phone used as both userId and phone.
            userInfoEntity.setType("1");
            userInfoEntity.setUserId(owner.phone);
            userInfoEntity.setPassword(owner.accountNum);
            userInfoEntity.setCode(owner.targetBundle);
            userInfoEntity.setPhone(owner.phone);
            owner.userModel.changePassword(userInfoEntity);
        }
    }
}
