package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class DetailHandler extends Handler {

    static {
        fixHelper.fixfunc(new int[]{730, 731});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DetailHandler(OnlineSurveyDetail detail) {
        // body is supplied natively through fixHelper
    }

    OnlineSurveyDetail detail;

    @Override
    public native void handleMessage(Message msg);

}
