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
    }

    @Override
    public native void onClick(View v);
}
