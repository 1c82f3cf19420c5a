/*
 * Hosts one weather page per chosen city in a ViewPager, with a header that shows the current city
 * and page number. onCreateView sets the static handler first; initViews then loads the chosen
 * cities into the static cityList and builds the adapter. Other screens reach this fragment
 * through the static handler, contentLayout, cityName and cityId. PagerHandler and
 * PageChangeListener call back through the static helpers to reach private members. The right
 * button, or an empty city list, opens the add-city screen.
 */
package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.servicelife.weather.activity.WeatherAddCity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;

import java.util.ArrayList;

/**
 * 每个已选城市一页的viewpager
 */
public class WeatherCityPagerFragment extends Fragment implements View.OnClickListener {
    ViewPager.OnPageChangeListener pageChangeListener;
    private View headerView;
    /**
     * This field is static, so it points at the views of the most recent instance. initViews reads
     * it, so it must be set first.
     */
    public static View contentView;
    protected boolean loaded;
    public static RelativeLayout contentLayout;
    /**
     * Replaced by each initViews. getCount, getItem and updateIndicator read it directly, so it
     * must match the adapter in use.
     */
    public static ArrayList<WeatherCityChooseEntity> cityList;
    private ViewPager viewPager;
    private TextView indicatorText;
    private Button leftButton;
    private Button rightButton;
    private FragmentStatePagerAdapter pagerAdapter;
    private int currentPage;
    public static String cityName;
    public static String cityId;
    /**
     * Set in onCreateView and null before any instance has created its view. Senders such as the
     * add-city screen depend on that having happened.
     */
    public static Handler handler;

    static void initStaticFields() {
        // Run from the static initializer so that cityId starts as an empty string; cityName gets
        // no such default.
        cityId = "";
    }

    // 供同包的回调类访问私有字段
    static ViewPager viewPagerOf(WeatherCityPagerFragment fragment) {
        return fragment.viewPager;
    }

    static void reloadPages(WeatherCityPagerFragment fragment) {
        // Re-finds every view and installs a new adapter with a freshly loaded city list.
        fragment.initViews();
    }

    static void updateIndicator(WeatherCityPagerFragment fragment) {
        fragment.updateIndicator();
    }

    // 读出关注的城市，每座城市一页
    @SuppressLint("NewApi")
    private void initViews() {
        contentLayout = (RelativeLayout) contentView;
        headerView = contentView.findViewById(R.id.weather_header);
        viewPager = (ViewPager) contentView.findViewById(R.id.weather_pager);
        indicatorText = (TextView) contentView.findViewById(R.id.weather_indicator);
        leftButton = (Button) contentView.findViewById(R.id.weather_left_btn);
        rightButton = (Button) contentView.findViewById(R.id.weather_right_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        cityList = new WeatherCityManager(getActivity(), handler).reloadChosen();
        // Uses the child fragment manager, so the city pages belong to this fragment.
        pagerAdapter = new CityPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
        updateIndicator();
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new PagerHandler(this);
    }

    // 标题显示当前城市和页码
    private void updateIndicator() {
        currentPage = viewPager.getCurrentItem();
        // With no chosen cities, the statics and the title are cleared so that cityList.get is
        // never called on an empty list.
        if (cityList.isEmpty()) {
            cityName = "";
            cityId = "";
            indicatorText.setText("");
            return;
        }
        // For example, the third page of five gives currentPage 2 and the title is the city name
        // followed by " 3/5".
        cityName = cityList.get(currentPage).getCityName();
        cityId = cityList.get(currentPage).getCityid();
        indicatorText.setText(cityName + " " + (currentPage + 1) + "/" + cityList.size());
    }

    @Override
    public void onClick(View view) {
        // Inside the slide-menu activity the left button opens the menu; anywhere else it closes
        // the host activity.
        if (view.getId() == R.id.weather_left_btn) {
            if (getActivity() instanceof SlideMenuActivity) {
                ((SlideMenuActivity) getActivity()).openMenu();
            } else {
                getActivity().finish();
            }
        } else if (view.getId() == R.id.weather_right_btn) {
            startActivity(new Intent(getActivity(), WeatherAddCity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.weather_pager, container, false);
        initHandler();
        initViews();
        // 还没有关注的城市时先去添加
        if (cityList.isEmpty()) {
            startActivity(new Intent(getActivity(), WeatherAddCity.class));
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title whenever the fragment resumes, for example after the add-city screen
        // closes.
        loaded = true;
        updateIndicator();
    }

    class CityPagerAdapter extends FragmentStatePagerAdapter {
        public CityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int postion) {

            // The city goes in as a serializable argument, so a page the adapter recreates from
            // saved state still knows its city.
            WeatherCityListFragment fragment = new WeatherCityListFragment();
            Bundle args = new Bundle();
            args.putSerializable("cityInfo", cityList.get(postion));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles are given; the header text comes from updateIndicator.
            return null;
        }

        @Override
        public int getCount() {
            return cityList.size();
        }
    }

    static {
        fixHelper.fixfunc(new int[]{2136, 2137, 2138, 2139, 2140, 2141, 2142});
        initStaticFields();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
