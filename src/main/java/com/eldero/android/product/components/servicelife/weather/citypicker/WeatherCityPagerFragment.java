package com.eldero.android.product.components.servicelife.weather.citypicker;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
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
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;

import java.util.ArrayList;

/**
 * 每个已选城市一页的viewpager
 */
public class WeatherCityPagerFragment extends Fragment implements View.OnClickListener {
    ViewPager.OnPageChangeListener pageChangeListener;
    private View headerView;
    public static View contentView;
    protected boolean loaded;
    public static RelativeLayout contentLayout;
    public static ArrayList<WeatherCityChooseEntity> cityList;
    private ViewPager viewPager;
    private TextView indicatorText;
    private Button leftButton;
    private Button rightButton;
    private FragmentStatePagerAdapter pagerAdapter;
    private int currentPage;
    public static String cityName;
    public static String cityId;
    public static Handler handler;

    static void initStaticFields() {
        cityId = "";
    }

    @SuppressLint("NewApi")
    private native void initViews() ;

    @SuppressLint("HandlerLeak")
    private native void initHandler();
    private native void updateIndicator();
    @Override
    public native void onClick(View view);
    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onResume();

    class CityPagerAdapter extends FragmentStatePagerAdapter {
        public CityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int postion) {

            WeatherCityListFragment fragment = new WeatherCityListFragment();
            Bundle args = new Bundle();
            args.putSerializable("cityInfo", cityList.get(postion));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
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
