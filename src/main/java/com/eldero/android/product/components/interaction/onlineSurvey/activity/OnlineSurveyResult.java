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
        // body is supplied natively through fixHelper
    }

    @Override
    public native void onClick(View v);

    @Override
    public native void setupListeners();

    @Override
    public native void setupData();

    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;

    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backImage;
    @ViewInject(R.id.online_result_listview)
    private ListView resultListView;
    @ViewInject(R.id.top_title_txt)
    private TextView titleText;

    private native void loadData();

    private SurveyModel surveyModel;
    private String surveyId;
    private SurveyAdapter adapter;
    private ArrayList<SurveyQuestion> surveyList;
    private Handler handler;

}
