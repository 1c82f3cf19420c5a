package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class NextCityClickListener implements View.OnClickListener {
    WeatherAdapter outer;

    static {
        fixHelper.fixfunc(new int[]{1032, 1033});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    NextCityClickListener(WeatherAdapter outer) {

    }

    @Override
    public native void onClick(View v);
}
