/*
 * Shows one online survey in a web view and submits its answers. setupData resolves the survey id
 * and page URL from the intent, exposes a bridge object to page script under the name survey, and
 * asks SurveyModel to load the survey. DetailHandler then loads the page or, for a survey already
 * taken, jumps to the result screen. Tapping the submit area runs the page's answers() function
 * and passes its result to the bridge, which stores the answers and starts the submission; its
 * outcome again arrives through DetailHandler.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyService;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

@SuppressLint("HandlerLeak")
@ContentView(R.layout.online_survey_detail)
public class OnlineSurveyDetail extends BaseActivity implements View.OnClickListener {

    // 返回；提交：请调查网页把答案交给 survey.answer
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_rl) {
            finish();
        } else if (v.getId() == R.id.top_btn_rl) {
            // This only works if the page defines answers(); its return value reaches
            // DetailHelper.answer through the bridge named survey.
            webView.loadUrl("javascript:survey.answer(answers())");
        }
    }

    @Override
    public void setupListeners() {
        backLayout.setOnClickListener(this);
        topBtnLayout.setOnClickListener(this);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void setupData() {
        // The extras "resourceid" and "hudongurl" are used as given; when no URL is passed,
        // NativeApi builds one from the id.
        surveyId = getIntent().getStringExtra("resourceid");
        surveyUrl = getIntent().getStringExtra("hudongurl");
        if (TextUtils.isEmpty(surveyUrl)) {
            surveyUrl = NativeApi.getInstance().getSurveyPageUrl(surveyId);
        }
        backImage.setVisibility(View.VISIBLE);
        titleText.setText(getIntent().getStringExtra("title"));
        // Script must be enabled and the bridge registered before the page loads, because
        // submitting depends on page script calling survey.answer.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new DetailChromeClient(this));
        webView.addJavascriptInterface(helper, "survey");
        // The model must exist before loadSurvey runs; its replies go to handler, which was
        // created in the constructor.
        surveyModel = new SurveyModel(this, handler);
        loadSurvey();
    }

    // 问卷加载好以后显示调查网页（DetailHandler）；参与过的直接看结果
    private void loadSurvey() {
        surveyModel.loadSurveys(surveyId);
    }

    // 供同包的 DetailHandler 访问私有字段
    static WebView webViewOf(OnlineSurveyDetail detail) {
        return detail.webView;
    }

    static String surveyUrlOf(OnlineSurveyDetail detail) {
        return detail.surveyUrl;
    }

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

    /**
     * Bridge object exposed to page script; only methods marked JavascriptInterface can be called
     * from the page.
     */
    class DetailHelper {

        static {
            fixHelper.fixfunc(new int[]{4505, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        public DetailHelper() {
            detail = OnlineSurveyDetail.this;
        }

        OnlineSurveyDetail detail;

        // 调查网页交来答案 {"问题编号":"值1,值2"}：保存后提交
        @JavascriptInterface
        public void answer(String answers) {
            detail.getSharedPreferences(SurveyService.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(detail.surveyId + SurveyService.ANSWERS, answers).commit();
            detail.surveyModel.submitSurvey(detail.surveyId);
        }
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

    /**
     * Helper and handler are made at construction so setupData can register and pass them; the
     * handler binds to the looper of the thread constructing the activity.
     */
    public OnlineSurveyDetail() {
        helper = new DetailHelper();
        handler = new DetailHandler(this);
    }
}
