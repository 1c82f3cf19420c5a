package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.PushRefreshListView;

class CityListRefreshListener implements PushRefreshListView.OnScrollListener {
    WeatherCityListFragment fragment;

    CityListRefreshListener(WeatherCityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onScrollChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount);
    static {
        fixHelper.fixfunc(new int[]{2056, 2057});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
