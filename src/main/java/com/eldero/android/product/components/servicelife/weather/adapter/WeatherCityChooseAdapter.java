package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;

import java.util.ArrayList;

/**
 * Adapter for city choose list
 *
 */
public class WeatherCityChooseAdapter extends BaseAdapter {

    private Activity activity;
    private Handler handler;
    private ArrayList<WeatherCityChooseEntity> cities;
    private int selectedIndex;

    static {
        fixHelper.fixfunc(new int[]{1121, 1122, 1123, 1124, 1125, 1126});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public WeatherCityChooseAdapter(Activity activity, ArrayList<WeatherCityChooseEntity> cities, Handler handler) {
    }

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(final int position, View rowView, ViewGroup parent);
    
    private native void reloadCities();
    

}
