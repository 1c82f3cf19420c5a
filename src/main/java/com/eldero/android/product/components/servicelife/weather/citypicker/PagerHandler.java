/*
 * Carries requests from the add-city screen to the pager. Code 0 jumps to the page at arg1, and
 * code 1 rebuilds every page from the stored chosen cities. Any other code is ignored.
 */
package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class PagerHandler extends Handler {
    WeatherCityPagerFragment fragment;

    PagerHandler(WeatherCityPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // 跳到选中的城市
            WeatherCityPagerFragment.viewPagerOf(fragment).setCurrentItem(msg.arg1);
        } else if (msg.what == 1) {
            // 关注的城市变了，重新读出
            WeatherCityPagerFragment.reloadPages(fragment);
        }
    }
    static {
        fixHelper.fixfunc(new int[]{1967, 1968});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
