/*
 * Handles a tap on the search icon by hiding the search result list and showing the chosen-city
 * grid again.
 */
package com.eldero.android.product.components.servicelife.weather.activity;

import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    final WeatherAddCity activity;

    ShowListClickListener(WeatherAddCity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listView.setVisibility(View.GONE);
        activity.gridView.setVisibility(View.VISIBLE);
    }
}
