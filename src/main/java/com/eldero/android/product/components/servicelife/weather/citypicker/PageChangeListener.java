/*
 * Keeps the pager title in step with swipes. On each page selection it records the new index and
 * has the pager fragment recompute its indicator.
 */
package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    WeatherCityPagerFragment fragment;
    int position;

    PageChangeListener(WeatherCityPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int state) {
        // The parameter named state carries the selected page index.
        position = state;
        // Goes through the static helper because updateIndicator is private to the fragment.
        WeatherCityPagerFragment.updateIndicator(fragment);
    }
    static {
        fixHelper.fixfunc(new int[]{1994, 1995, 1996, 1997});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
