package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

@SuppressLint("HandlerLeak")
@ContentView(R.layout.online_survey_detail)
public class OnlineSurveyDetail extends BaseActivity implements View.OnClickListener {

    @Override
    public native void onClick(View v);

    @Override
    public native void setupListeners();

    @Override
    public native void setupData();

    private native void loadSurvey();

    @ViewInject(R.id.top_btn_rl)
    public RelativeLayout topBtnLayout;

    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;

    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backImage;

    @ViewInject(R.id.top_submit_btn)
    private ImageView submitImage;

    @ViewInject(R.id.online_detail_webview)
    private WebView webView;

    @ViewInject(R.id.top_title_txt)
    private TextView titleText;

    class DetailHelper {

        static {
            fixHelper.fixfunc(new int[]{4505, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        public DetailHelper() {
            // body is supplied natively through fixHelper
        }

        OnlineSurveyDetail detail;
    }

    private DetailHelper helper;
    private SurveyModel surveyModel;
    private String surveyId;
    private String surveyUrl;
    private Handler handler;

    static {
        fixHelper.fixfunc(new int[]{3321, 3322, 3323, 3324, 3325});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public OnlineSurveyDetail() {
        // body is supplied natively through fixHelper
    }
}
