/*
 * Applies survey result messages to OnlineSurveyResult. A success replaces the contents of the
 * activity's question list and refreshes its adapter, and a failure shows the message text as a
 * toast.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyQuestion;

import java.util.ArrayList;

class ResultHandler extends Handler {

    static {
        fixHelper.fixfunc(new int[]{745, 746});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ResultHandler(OnlineSurveyResult result) {
        this.result = result;
    }

    OnlineSurveyResult result;

    // 结果：各问题及其选项的票数；失败：提示
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == SurveyModel.STATE_SUCCESS) {
            // The list is cleared and refilled rather than swapped, since the adapter reads the
            // same list object; the cast holds because SurveyModel sends the ArrayList returned by
            // loadQuestions.
            OnlineSurveyResult.surveyListOf(result).clear();
            OnlineSurveyResult.surveyListOf(result).addAll((ArrayList<SurveyQuestion>) msg.obj);
            OnlineSurveyResult.adapterOf(result).notifyDataSetChanged();
        } else if (msg.what == SurveyModel.STATE_FAILED) {
            MessageToast.getInstance().show((String) msg.obj, result);
        }
    }
}
