/*
 * Shows the weather for one chosen city as a page inside the pager. onCreateView inflates the
 * layout, reads the city from the cityInfo argument, wires a pull-to-refresh list and a
 * CityListHandler, and then requests the weather. The request reports to that handler, which
 * stores the data through setCityLoaderOf and calls refreshCities or clearCities. A pull-down
 * repeats the request and also refreshes the chosen cities' summaries.
 */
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
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.platform.widget.pullToRefresh.PushRefreshListView;
import com.eldero.android.product.components.servicelife.weather.adapter.WeatherAdapter;
import com.eldero.android.product.components.servicelife.weather.model.CurrentWeatherEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;
import com.eldero.android.product.components.servicelife.weather.model.WeatherDataEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherRequestHelper;
import com.lidroid.xutils.DbUtils;

/**
 * 显示一个已选城市的页面，城市由参数cityInfo传入
 */
@SuppressLint("HandlerLeak")
public class WeatherCityListFragment extends Fragment implements PushRefreshListView.OnRefreshListener {
    /**
     * This field is static, so it holds the name from whichever page built its views last. Because
     * the pager also creates neighbouring pages, that may not be the page on screen.
     */
    public static String pageTitle;
    private Handler handler;
    private MaterialDialog loadingDialog;
    private PushRefreshListView listView;
    private WeatherAdapter adapter;
    /**
     * Starts as an empty entity and is replaced on each loaded-weather message.
     */
    private WeatherDataEntity cityLoader;
    private View rootView;
    private WeatherCityChooseEntity selectedCity;
    private WeatherCityManager cityDb;
    private CurrentWeatherEntity cityStore;
    private String provinceName;
    private String cityId;

    // 供同包的回调类访问私有字段
    static void setCityLoaderOf(WeatherCityListFragment fragment, WeatherDataEntity weather) {
        fragment.cityLoader = weather;
    }

    private void initViews() {
        listView = (PushRefreshListView) rootView.findViewById(R.id.weather_list);
        listView.setonRefreshListener(this);
        listView.setTouchListener(new CityListRefreshListener(this));
        // Needs the cityInfo argument that the pager adapter sets. A page created without it fails
        // here.
        selectedCity = (WeatherCityChooseEntity) getArguments().getSerializable("cityInfo");
        cityId = selectedCity.getCityid();
        pageTitle = selectedCity.getCityName();
        // The handler must exist before the manager and the weather request, since both are given
        // it.
        handler = new CityListHandler(this);
        cityDb = new WeatherCityManager(getActivity(), handler);
        cityLoader = new WeatherDataEntity();
        // Item events from the adapter go to the pager's static handler, not to this page's
        // handler.
        adapter = new WeatherAdapter(getActivity(), cityLoader, WeatherCityPagerFragment.handler);
        listView.setAdapter(adapter);
    }

    // 向门户查这座城市的天气
    private void loadCityData() {
        // The result comes back later through handler, either as the loaded-weather code or as
        // another code. See CityListHandler.
        new WeatherRequestHelper(getActivity(), DbUtils.create(getActivity(), WeatherCityManager.DB_NAME))
                .queryWeatherByCity(cityId, selectedCity.getCityName(), handler);
    }

    // 下拉刷新：重查天气，也更新关注城市的概况
    @Override
    public void onRefresh() {
        loadCityData();
        // CityListHandler ignores any message that carries the city-update code.
        cityDb.refreshCityList();
    }

    // 显示查到的天气
    public void refreshCities() {
        // A new adapter is built because cityLoader now refers to a different entity than the one
        // the old adapter was given.
        adapter = new WeatherAdapter(getActivity(), cityLoader, WeatherCityPagerFragment.handler);
        listView.setAdapter(adapter);
        // Ends the refreshing state, both after a pull and after the first load.
        listView.onRefreshComplete();
    }

    // 没有查到天气
    public void clearCities() {
        listView.onRefreshComplete();
        MessageToast.getInstance().show(getString(R.string.weather_none), getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.weather_city_list, container, false);
        initViews();
        // The weather is requested on every view creation, so a page the pager rebuilds fetches it
        // again.
        loadCityData();
        return rootView;
    }

    static {
        fixHelper.fixfunc(new int[]{2058, 2059, 2060, 2061, 2062, 2063, 2064});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
