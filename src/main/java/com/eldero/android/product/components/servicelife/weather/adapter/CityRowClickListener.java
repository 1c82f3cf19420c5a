/*
 * Expands the current-weather row of WeatherAdapter: the adapter attaches this listener to rowOne,
 * and a click shows rows two to four. ExtraRowClickListener hides the same rows again. The
 * constructor keeps all views of the row, but onClick touches only rowTwo, rowThree and rowFour.
 */
package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;

class CityRowClickListener implements View.OnClickListener {
    WeatherAdapter outer;
    RelativeLayout rowOne;
    RelativeLayout rowTwo;
    RelativeLayout rowThree;
    RelativeLayout rowFour;
    ImageView iconView;
    Button buttonLeft;
    Button buttonRight;

    static {
        fixHelper.fixfunc(new int[]{1084, 1085});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    CityRowClickListener(WeatherAdapter outer, 
            RelativeLayout rowOne, 
            RelativeLayout rowTwo, 
            RelativeLayout rowThree, 
            RelativeLayout rowFour,
            ImageView iconView,
            Button buttonLeft,
            Button buttonRight) {
        this.outer = outer;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconView = iconView;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
    }

    // 点开实时天气，显示风力、湿度等详情
    @Override
    public void onClick(View v) {
        // Views that are already visible stay as they are, so repeated clicks change nothing.
        rowTwo.setVisibility(View.VISIBLE);
        rowThree.setVisibility(View.VISIBLE);
        rowFour.setVisibility(View.VISIBLE);
    }
}
