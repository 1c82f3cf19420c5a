/*
 * Moves the weather pager one city forward. It finds WeatherCityPagerFragment.cityId in the static
 * cityList and sends message 0, with the next index as arg1, to the adapter's Handler.
 */
package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.servicelife.weather.citypicker.WeatherCityPagerFragment;

class NextCityClickListener implements View.OnClickListener {
    WeatherAdapter outer;

    static {
        fixHelper.fixfunc(new int[]{1032, 1033});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    NextCityClickListener(WeatherAdapter outer) {
        this.outer = outer;
    }

    // 翻到下一座关注的城市
    @Override
    public void onClick(View v) {
        int position = 0;
        // The loop does not break, so the last match wins; with no match, position stays 0 and the
        // pager is sent to the first city.
        for (int i = 0; i < WeatherCityPagerFragment.cityList.size(); i++) {
            if (WeatherCityPagerFragment.cityList.get(i).getCityid().equals(WeatherCityPagerFragment.cityId)) {
                position = i + 1;
            }
        }
        // From the last city the index equals the size and nothing is sent: with 3 cities and the
        // current one at 2, position 3 fails this check.
        if (position >= 0 && position < WeatherCityPagerFragment.cityList.size()) {
            Message msg = WeatherAdapter.handlerOf(outer).obtainMessage(0);
            msg.arg1 = position;
            msg.sendToTarget();
        }
    }
}
