/*
 * Shows the followed cities, each with name, temperature range, weather icon and delete button.
 * The row whose city matches WeatherCityPagerFragment.cityId is marked selected. Deletion goes
 * through CityChooseListener, which uses the static accessors and reloadCities. reloadCities swaps
 * in the list from WeatherCityManager.reloadChosen and refreshes the view.
 */
package com.eldero.android.product.components.servicelife.weather.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.components.servicelife.weather.citypicker.WeatherCityPagerFragment;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;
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
    /**
     * Starts at 0 and changes only when a row matching cityId is bound, so it keeps the last
     * matching position until then.
     */
    private int selectedIndex;

    static {
        fixHelper.fixfunc(new int[]{1121, 1122, 1123, 1124, 1125, 1126});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // 供同包的监听类访问私有字段
    static Activity activityOf(WeatherCityChooseAdapter adapter) {
        return adapter.activity;
    }

    static Handler handlerOf(WeatherCityChooseAdapter adapter) {
        return adapter.handler;
    }

    /**
     * Lets CityChooseListener refresh the list after it removes a city.
     */
    static void reloadCities(WeatherCityChooseAdapter adapter) {
        adapter.reloadCities();
    }

    public WeatherCityChooseAdapter(Activity activity, ArrayList<WeatherCityChooseEntity> cities, Handler handler) {
        this.activity = activity;
        this.cities = cities;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        if (rowView == null) {
            rowView = LayoutInflater.from(activity).inflate(R.layout.weather_choose_item, parent, false);
        }
        // Each bind sets name, temperature, icon, delete listener and selection, so no state from
        // a recycled row survives.
        WeatherCityChooseEntity city = cities.get(position);
        ((TextView) rowView.findViewById(R.id.weather_choose_name)).setText(city.getCityName());
        ((TextView) rowView.findViewById(R.id.weather_choose_temp)).setText("".equals(city.getMintemp()) ? ""
                : city.getMintemp() + "~" + city.getMaxtemp() + "℃");
        // Unknown or missing picture names show the sunny icon.
        WeatherAdapter.setWeatherIcon((ImageView) rowView.findViewById(R.id.weather_choose_icon), city.getPicurl());
        // The listener keeps this position and reads the city at that position when clicked.
        rowView.findViewById(R.id.weather_choose_delete).setOnClickListener(new CityChooseListener(this, position));
        // 标出正在看的城市
        if (city.getCityid().equals(WeatherCityPagerFragment.cityId)) {
            selectedIndex = position;
        }
        // Set on every bind so a recycled row loses a selection left from another position.
        rowView.setSelected(position == selectedIndex);
        return rowView;
    }
    
    private void reloadCities() {
        // Replaces the list given to the constructor, which this adapter no longer reads
        // afterwards.
        cities = new WeatherCityManager(activity, handler).reloadChosen();
        notifyDataSetChanged();
    }
    

}
