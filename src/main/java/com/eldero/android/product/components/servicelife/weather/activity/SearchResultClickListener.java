/*
 * Handles a tap on a search result. It hides the keyboard and adds the city to the chosen cities
 * unless it is already there. It then asks the activity's handler to refresh the grid and the
 * pager.
 */
package com.eldero.android.product.components.servicelife.weather.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityEntity;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final WeatherAddCity activity;


    SearchResultClickListener(WeatherAddCity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        /**
         * 隐藏软键盘
         */
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
        /**
         * 把选中的城市加入已选城市
         **/
        String city_id = activity.cityList.get(position).getCityid();
        // The chosen entry is built from the result at the tapped position in cityList, the list
        // filterCities last gave the list view. Its temperature and picture fields start empty.
        WeatherCityChooseEntity model = new WeatherCityChooseEntity();
        model.setCityid(city_id);
        model.setCityName(activity.cityList.get(position).getCityName());
        model.setMaxtemp("");
        model.setMintemp("");
        model.setPicurl("");
        // The duplicate check is by city id, so tapping a city that is already chosen only shows a
        // toast.
        if (!activity.cityDb.isChosen(city_id)) {
            activity.cityDb.addChosen(model);
        } else {
            MessageToast.getInstance().show("此城市已添加过", activity);
        }
        // Sent in both branches, so the grid returns and the pager reloads even when nothing was
        // added.
        activity.handler.sendEmptyMessage(1);
    }
}
