package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class CityListHandler extends Handler {

    WeatherCityListFragment fragment;

    CityListHandler(WeatherCityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void handleMessage(Message msg);
    static {
        fixHelper.fixfunc(new int[]{2091, 2092});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
