package com.eldero.android.product.components.servicelife.weather.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.servicelife.weather.adapter.WeatherCityAdapter;
import com.eldero.android.product.components.servicelife.weather.adapter.WeatherCityChooseAdapter;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;

import java.util.ArrayList;
import java.util.Comparator;

public class WeatherAddCity extends BaseActivity {
	private WeatherCityChooseAdapter cityAdapter;
	private WeatherCityAdapter historyAdapter;
	WeatherCityManager cityDb;
	EditText searchEdit;
	ListView listView;
	GridView gridView;
	private ArrayList<WeatherCityChooseEntity> chosenCities;
	ArrayList<WeatherCityEntity> matchedCities;
	ArrayList<WeatherCityEntity> cityList;
	Handler handler;
	
	private ImageView searchIcon;
	private Button backButton;
	
    private native void initView();
    private native void initData();
    @SuppressLint("HandlerLeak")
    private native  void initHandler(); 

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    final native void showGridView();

    /**
     * @param searchKey 输入框中的文字
     */
    final native void filterCities(String searchKey);

    class CityComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareFirstLetter((WeatherCityEntity) o1, (WeatherCityEntity) o2);
        }

        public int compareFirstLetter(WeatherCityEntity first, WeatherCityEntity second) {
            return first.getFirstletter().compareTo(second.getFirstletter());
        }

    }

    static {
        fixHelper.fixfunc(new int[]{2970, 2971, 2972, 2973, 2974, 2975, 2976});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
}
