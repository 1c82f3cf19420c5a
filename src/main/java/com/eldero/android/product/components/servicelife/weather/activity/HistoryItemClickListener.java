/*
 * Handles a tap on a chosen city in the grid by asking the pager to show that city's page, then
 * closes the add-city screen.
 */
package com.eldero.android.product.components.servicelife.weather.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.servicelife.weather.citypicker.WeatherCityPagerFragment;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final WeatherAddCity activity;

    HistoryItemClickListener(WeatherAddCity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Message msg = new Message();
        // With code 0, PagerHandler calls setCurrentItem(arg1). The grid position serves as the
        // page index because the grid and the pager both build their lists from reloadChosen.
        msg.what = 0;
        msg.arg1 = position;
        WeatherCityPagerFragment.handler.sendMessage(msg);
        activity.finish();
    }
}
