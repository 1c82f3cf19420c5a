/*
 * Hides the pager's city header while a city page's list is scrolled down and shows it again near
 * the top.
 */
package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.PushRefreshListView;

class CityListRefreshListener implements PushRefreshListView.OnScrollListener {
    WeatherCityListFragment fragment;

    CityListRefreshListener(WeatherCityListFragment fragment) {
        this.fragment = fragment;
    }

    // 列表滚离顶部时收起城市标题栏，回到顶部时再显示
    @Override
    public void onScrollChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // contentLayout is static and is set only once a pager fragment has built its views, so
        // before then the header is left alone.
        if (WeatherCityPagerFragment.contentLayout != null) {
            // For example, firstVisibleItem 2 hides the header, while 0 or 1 keeps it shown.
            WeatherCityPagerFragment.contentLayout.findViewById(R.id.weather_header)
                    .setVisibility(firstVisibleItem > 1 ? View.GONE : View.VISIBLE);
        }
    }
    static {
        fixHelper.fixfunc(new int[]{2056, 2057});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
