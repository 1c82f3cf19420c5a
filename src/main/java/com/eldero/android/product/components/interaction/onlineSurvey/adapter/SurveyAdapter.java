package com.eldero.android.product.components.interaction.onlineSurvey.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyOption;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyQuestion;

import java.util.ArrayList;

public class SurveyAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<SurveyQuestion> items;
    private int screenWidth;
    private int screenHeight;

    static {
        fixHelper.fixfunc(new int[]{7868, 7869, 7870, 7871, 7872, 7873, 7874, 7875});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public SurveyAdapter(Activity activity, ArrayList<SurveyQuestion> items) {
        // body is supplied natively through fixHelper
    }

    @Override
    public native int getViewTypeCount();

    @Override
    public native int getItemViewType(int position);

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    private native void fillOptions(LinearLayout container, ArrayList<SurveyOption> options, double optionWidth);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

}
