/*
 * Lists city names for a picker, one weather_city_item row per WeatherCityEntity, and reuses
 * recycled rows. The adapter keeps the list it is given, so edits to that list show once the owner
 * calls notifyDataSetChanged.
 */
package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityEntity;

import java.util.ArrayList;

/**
 * Adapter for city list
 *
 */
public class WeatherCityAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<WeatherCityEntity> cities;

    static {
        fixHelper.fixfunc(new int[]{1213, 1214, 1215, 1216, 1217});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
    
    public WeatherCityAdapter(Activity activity, ArrayList<WeatherCityEntity> cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the row count.
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        if (rowView == null) {
            // The cast below requires the root view of this layout to be a TextView.
            rowView = LayoutInflater.from(activity).inflate(R.layout.weather_city_item, parent, false);
        }
        ((TextView) rowView).setText(cities.get(position).getCityName());
        return rowView;
    }

}
