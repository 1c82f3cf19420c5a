/*
 * Handles the done button by hiding the soft keyboard for the activity and then finishing it.
 */
package com.eldero.android.product.components.servicelife.weather.activity;

import android.view.View;

import com.eldero.android.platform.util.UiUtils;

class DoneClickListener implements View.OnClickListener {
    final WeatherAddCity activity;

    DoneClickListener(WeatherAddCity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	UiUtils uiUtils = new UiUtils();
        uiUtils.hideKeyboardFor(activity);
        activity.finish();
    }
}
