/*
 * Opens the WeatherAddCity screen from WeatherAdapter's settings row, using the adapter's Activity
 * as both the Intent context and the starter.
 */
package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.servicelife.weather.activity.WeatherAddCity;

class SettingsClickListener implements View.OnClickListener {
    WeatherAdapter outer;

    static {
        fixHelper.fixfunc(new int[]{1060, 1061});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    SettingsClickListener(WeatherAdapter outer) {
        this.outer = outer;
    }

    // 管理关注的城市
    @Override
    public void onClick(View v) {
        Activity activity = WeatherAdapter.activityOf(outer);
        activity.startActivity(new Intent(activity, WeatherAddCity.class));
    }
}
