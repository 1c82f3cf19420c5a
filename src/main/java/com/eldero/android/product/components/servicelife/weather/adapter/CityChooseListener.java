package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class CityChooseListener implements View.OnClickListener {

    WeatherCityChooseAdapter adapter;
    int position;

    static {
        fixHelper.fixfunc(new int[]{1143, 1144});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
    
    CityChooseListener(WeatherCityChooseAdapter adapter, int position) {
        
    }
    
    @Override
    public native void onClick(View v);

    
};
