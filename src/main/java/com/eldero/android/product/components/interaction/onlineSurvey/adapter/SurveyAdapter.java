/*
 * Renders survey results in a list, one row per question, with one line per option and a bar sized
 * by that option's share of the question's votes. Screen size is read once at construction and
 * fixes the option text width, the bar width and the bar height. Rows are recycled, so each
 * getView call refills the question title and rebuilds the option lines from scratch.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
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
        this.activity = activity;
        this.items = items;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    // 单选、多选两种问题
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 questions get view type 1 and every other type gets 0; getViewTypeCount must stay
        // at 2 to cover both.
        return items.get(position).getType() == 1 ? 1 : 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 每个选项一行：选项、按票数占比画出的条、票数和百分比
    private void fillOptions(LinearLayout container, ArrayList<SurveyOption> options, double optionWidth) {
        // A recycled row still holds the previous question's option lines, so they are cleared
        // first.
        container.removeAllViews();
        int total = 0;
        for (SurveyOption option : options) {
            total += option.getCount();
        }
        for (SurveyOption option : options) {
            // Integer division rounds down, so counts 1, 1, 1 give 33 each and the shares may sum
            // below 100. A total of zero gives 0 for every option instead of dividing by zero.
            int percent = total == 0 ? 0 : option.getCount() * 100 / total;
            LinearLayout row = new LinearLayout(activity);
            TextView text = new TextView(activity);
            text.setText(option.getText());
            // On a 1080 px wide screen optionWidth is 432, so the text gets (1080 - 432) / 2 = 324
            // px; the cast applies before the division, so the division is on integers.
            text.setWidth((int) (screenWidth - optionWidth) / 2);
            View bar = new View(activity);
            bar.setBackgroundColor(Color.parseColor("#c8161d"));
            // The bar spans optionWidth scaled by percent, e.g. 75 percent of 432 is 324 px. It is
            // one eightieth of the screen height tall, 24 px on a 1920 px screen.
            bar.setLayoutParams(new LinearLayout.LayoutParams((int) (optionWidth * percent / 100), screenHeight / 80));
            TextView count = new TextView(activity);
            count.setText(activity.getString(R.string.survey_votes, option.getCount(), percent));
            row.addView(text);
            row.addView(bar);
            row.addView(count);
            container.addView(row);
        }
    }

    // 问题（多选的注明）和它的选项结果
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.survey_result_item, parent, false);
        }
        SurveyQuestion question = items.get(position);
        ((TextView) convertView.findViewById(R.id.survey_question)).setText((position + 1) + "." + question.getName()
                + (getItemViewType(position) == 1 ? activity.getString(R.string.survey_multiple) : ""));
        fillOptions((LinearLayout) convertView.findViewById(R.id.survey_options), question.getOptions(), screenWidth * 0.4);
        return convertView;
    }

}
