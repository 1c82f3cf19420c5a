package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class SettingsClickListener implements View.OnClickListener {
    WeatherAdapter outer;

    static {
        fixHelper.fixfunc(new int[]{1060, 1061});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    SettingsClickListener(WeatherAdapter outer) {

    }

    @Override
    public native void onClick(View v);
}
