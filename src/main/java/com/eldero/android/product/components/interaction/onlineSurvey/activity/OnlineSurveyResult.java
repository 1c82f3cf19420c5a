/*
 * Shows vote counts for one survey as a list. setupData reads the survey id and title from the
 * intent, binds a SurveyAdapter to a list the activity owns, and asks SurveyModel for the results.
 * ResultHandler later refills that same list and tells the adapter to redraw, or shows a toast on
 * failure.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.interaction.onlineSurvey.adapter.SurveyAdapter;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyQuestion;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
@ContentView(R.layout.online_survey_result)
public class OnlineSurveyResult extends BaseActivity implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{7430, 7431, 7432, 7433, 7434});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public OnlineSurveyResult() {
        handler = new ResultHandler(this);
        // The list is made once here and never replaced, because the adapter keeps this exact list
        // object and ResultHandler changes it in place.
        surveyList = new ArrayList<SurveyQuestion>();
    }

    // 供同包的 ResultHandler 访问私有字段
    static ArrayList<SurveyQuestion> surveyListOf(OnlineSurveyResult result) {
        return result.surveyList;
    }

    static SurveyAdapter adapterOf(OnlineSurveyResult result) {
        return result.adapter;
    }

    @Override
    public void onClick(View v) {
        // Only the back area has this listener, so any click closes the screen.
        finish();
    }

    @Override
    public void setupListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void setupData() {
        // The "surveyid" and "title" keys match the bundle that SurveyService.buildBundle puts in
        // the intent.
        surveyId = getIntent().getStringExtra("surveyid");
        backImage.setVisibility(View.VISIBLE);
        titleText.setText(getIntent().getStringExtra("title"));
        adapter = new SurveyAdapter(this, surveyList);
        resultListView.setAdapter(adapter);
        surveyModel = new SurveyModel(this, handler);
        loadData();
    }

    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;

    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backImage;
    @ViewInject(R.id.online_result_listview)
    private ListView resultListView;
    @ViewInject(R.id.top_title_txt)
    private TextView titleText;

    private void loadData() {
        // Sent with the STATE_IDLE tag; SurveyModel answers with STATE_SUCCESS and the question
        // list, or with STATE_FAILED.
        surveyModel.fetchResult(surveyId);
    }

    private SurveyModel surveyModel;
    private String surveyId;
    private SurveyAdapter adapter;
    private ArrayList<SurveyQuestion> surveyList;
    private Handler handler;

}
