package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class PrevCityClickListener implements View.OnClickListener {
    WeatherAdapter outer;

    static {
        fixHelper.fixfunc(new int[]{1034, 1035});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PrevCityClickListener(WeatherAdapter outer) {

    }

    @Override
    public native void onClick(View v);
}
