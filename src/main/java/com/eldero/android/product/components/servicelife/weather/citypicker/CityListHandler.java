/*
 * Handles weather results for one city page on the main thread. A loaded-weather code stores the
 * data on the fragment and rebuilds its list. A city-update code is ignored. Any other code ends
 * the refresh and shows a no-weather toast.
 */
package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;
import com.eldero.android.product.components.servicelife.weather.model.WeatherDataEntity;

class CityListHandler extends Handler {

    WeatherCityListFragment fragment;

    CityListHandler(WeatherCityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == WeatherCityManager.CODE_WEATHER_LOADED) {
            // The cast needs obj to be a WeatherDataEntity. The static setter is used because
            // cityLoader is private to the fragment.
            WeatherCityListFragment.setCityLoaderOf(fragment, (WeatherDataEntity) msg.obj);
            fragment.refreshCities();
        } else if (msg.what != WeatherCityManager.CODE_CITY_UPDATED) {
            fragment.clearCities();
        }
    }
    static {
        fixHelper.fixfunc(new int[]{2091, 2092});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
