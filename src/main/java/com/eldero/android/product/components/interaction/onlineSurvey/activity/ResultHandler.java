package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ResultHandler extends Handler {

    static {
        fixHelper.fixfunc(new int[]{745, 746});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ResultHandler(OnlineSurveyResult result) {
        // body is supplied natively through fixHelper
    }

    OnlineSurveyResult result;

    @Override
    public native void handleMessage(Message msg);
}
