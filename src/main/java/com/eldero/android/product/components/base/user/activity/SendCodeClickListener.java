/*
 * Reads the phone number typed on UserPhoneRegisterOne and accepts it only if it starts with 13,
 * 15 or 18. It then shows the progress dialog and asks the activity's presenter to send a
 * verification code.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;

class SendCodeClickListener implements android.view.View.OnClickListener {
    final UserPhoneRegisterOne activity;
    SendCodeClickListener(UserPhoneRegisterOne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (UiUtils.isFastClick()) {
            return;
        }
        // Kept on the activity because RegisterOneHandler later forwards phoneText as the "phone"
        // extra.
        activity.phoneText = activity.phoneInput.getText().toString();
        // Takes the first two characters, so "13812345678" gives "13". The field must hold at
        // least two characters.
        String phoneHead = (String) activity.phoneText.subSequence(0, 2);

        // Any other prefix, such as "17", shows the phone-error toast and sends nothing.
        if(!"13".equals(phoneHead) && !"15".equals(phoneHead) && !"18".equals(phoneHead)) {
            MessageToast.getInstance().show(activity.getString(R.string.user_phone_error), activity);
            return;
        }
        activity.progressDialog.show();
        activity.presenter.sendPhoneCode(activity.phoneText);
    }
}
