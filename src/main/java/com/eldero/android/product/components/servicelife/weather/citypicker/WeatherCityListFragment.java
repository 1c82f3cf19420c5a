package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.platform.widget.pullToRefresh.PushRefreshListView;
import com.eldero.android.product.components.servicelife.weather.adapter.WeatherAdapter;
import com.eldero.android.product.components.servicelife.weather.model.CurrentWeatherEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;
import com.eldero.android.product.components.servicelife.weather.model.WeatherDataEntity;

/**
 * 显示一个已选城市的页面，城市由参数cityInfo传入
 */
@SuppressLint("HandlerLeak")
public class WeatherCityListFragment extends Fragment implements PushRefreshListView.OnRefreshListener {
    public static String pageTitle;
    private Handler handler;
    private MaterialDialog loadingDialog;
    private PushRefreshListView listView;
    private WeatherAdapter adapter;
    private WeatherDataEntity cityLoader;
    private View rootView;
    private WeatherCityChooseEntity selectedCity;
    private WeatherCityManager cityDb;
    private CurrentWeatherEntity cityStore;
    private String provinceName;
    private String cityId;

    private native void initViews();
    private native void loadCityData();
    @Override
    public   native void onRefresh();
    public   native void refreshCities();
    public   native void clearCities();
    @Override
    public   native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    static {
        fixHelper.fixfunc(new int[]{2058, 2059, 2060, 2061, 2062, 2063, 2064});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
