/*
 * Handles the delete button of one row in WeatherCityChooseAdapter. It reads the row's city by the
 * position captured at bind time and removes that city through WeatherCityManager. It then reloads
 * the adapter's list and, if the weather pager's static handler exists, sends it message 1.
 */
package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.servicelife.weather.citypicker.WeatherCityPagerFragment;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;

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
        this.adapter = adapter;
        this.position = position;
    }
    
    // 不再关注这座城市
    @Override
    public void onClick(View v) {
        // The city is read before removal, because reloadCities swaps in a new list and positions
        // shift after that.
        WeatherCityChooseEntity city = (WeatherCityChooseEntity) adapter.getItem(position);
        new WeatherCityManager(WeatherCityChooseAdapter.activityOf(adapter), WeatherCityChooseAdapter.handlerOf(adapter))
                .removeCity(city.getCityid());
        WeatherCityChooseAdapter.reloadCities(adapter);
        // The pager handler is static and may be null when no pager exists; only then is the
        // message skipped.
        if (WeatherCityPagerFragment.handler != null) {
            WeatherCityPagerFragment.handler.sendEmptyMessage(1);
        }
    }

    
};
