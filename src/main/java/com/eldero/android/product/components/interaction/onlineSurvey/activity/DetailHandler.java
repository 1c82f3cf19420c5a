/*
 * Turns survey model messages into screen changes for the detail activity, on the thread whose
 * looper it was created on. A loaded survey shows the survey page, an answered or submitted survey
 * opens the result screen and closes this one, and a failure shows a toast.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;

class DetailHandler extends Handler {

    static {
        fixHelper.fixfunc(new int[]{730, 731});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DetailHandler(OnlineSurveyDetail detail) {
        this.detail = detail;
    }

    OnlineSurveyDetail detail;

    // 问卷加载好：显示调查网页；参与过或提交成功：看结果；失败：提示
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SurveyModel.STATE_LOADING) {
            OnlineSurveyDetail.webViewOf(detail).loadUrl(OnlineSurveyDetail.surveyUrlOf(detail));
        } else if (msg.what == SurveyModel.STATE_IDLE || msg.what == SurveyModel.STATE_SUCCESS) {
            MessageToast.getInstance().show(detail.getString(msg.what == SurveyModel.STATE_IDLE
                    ? R.string.survey_answered : R.string.survey_submitted), detail);
            // msg.obj is the bundle from SurveyService.buildBundle, whose surveyid and title keys
            // are the extras OnlineSurveyResult reads; finishing here means back from the results
            // does not return to the survey page.
            detail.startActivity(new Intent(detail, OnlineSurveyResult.class).putExtras((Bundle) msg.obj));
            detail.finish();
        } else if (msg.what == SurveyModel.STATE_FAILED) {
            // Failure messages carry ready-made text in obj, either the server's message or a
            // network or server error string.
            MessageToast.getInstance().show((String) msg.obj, detail);
        }
    }

}
