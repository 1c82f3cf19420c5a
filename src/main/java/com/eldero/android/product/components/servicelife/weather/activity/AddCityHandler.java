/*
 * Routes messages for the add-city screen on the main thread. A city-update code reloads the
 * chosen cities, code 111 stores the sorted city table read in the background, and code 1 rebuilds
 * the chosen-city grid, swaps it into view and tells the pager to reload its pages.
 */
package com.eldero.android.product.components.servicelife.weather.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.product.components.servicelife.weather.citypicker.WeatherCityPagerFragment;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;

import java.util.ArrayList;

class AddCityHandler extends Handler {
    final WeatherAddCity activity;

    AddCityHandler(WeatherAddCity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == WeatherCityManager.CODE_CITY_UPDATED) {
            activity.cityDb.reloadChosen();
        } else if (msg.what == 111) {
        	// The cast needs obj to be an ArrayList of WeatherCityEntity, as WeatherAddCity's
        	// loader thread sends; filterCities searches this list.
        	activity.matchedCities = (ArrayList<WeatherCityEntity>) msg.obj;
        } else if (msg.what == 1) {
            activity.showGridView();
            activity.listView.setVisibility(View.GONE);
            activity.gridView.setVisibility(View.VISIBLE);
            // Code 1 on the pager's static handler makes it rebuild its pages from the stored
            // chosen cities. That handler stays null until a WeatherCityPagerFragment has created
            // its view.
            WeatherCityPagerFragment.handler.sendEmptyMessage(1);
        }
    }
}
