/*
 * Chrome client installed on the survey web view by the detail activity. It overrides nothing, so
 * the page gets default chrome behavior, and it only holds the activity it was given.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.webkit.WebChromeClient;

import com.ali.fixHelper;

class DetailChromeClient extends WebChromeClient {

    static {
        fixHelper.fixfunc(new int[]{719, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DetailChromeClient(OnlineSurveyDetail detail) {
        this.detail = detail;
    }

    OnlineSurveyDetail detail;

}
