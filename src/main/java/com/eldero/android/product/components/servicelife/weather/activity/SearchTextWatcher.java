/*
 * Refilters the search results on every text change and shows the result list in place of the
 * chosen-city grid.
 */
package com.eldero.android.product.components.servicelife.weather.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final WeatherAddCity activity;

    SearchTextWatcher(WeatherAddCity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A blank box still shows the list view, but it is empty, since filterCities matches
        // nothing for an empty key.
        activity.filterCities(s.toString());
        activity.listView.setVisibility(View.VISIBLE);
        activity.gridView.setVisibility(View.GONE);
    }
}
