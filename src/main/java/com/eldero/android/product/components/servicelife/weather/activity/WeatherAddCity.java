/*
 * Screen for searching the city table and adding cities to the chosen list. onCreate builds the
 * handler first, then the views, then the data: the city manager, the grid adapter and the loader
 * thread all take the handler, and showGridView needs the grid view. A background thread reads the
 * city table, filling it from a bundled JSON asset on first use, sorts it and posts it as code
 * 111. AddCityHandler stores that list in matchedCities, which filterCities searches as the user
 * types. The listener classes work through this class's package-visible fields.
 */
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
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.servicelife.weather.adapter.WeatherCityAdapter;
import com.eldero.android.product.components.servicelife.weather.adapter.WeatherCityChooseAdapter;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityEntity;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityManager;
import com.lidroid.xutils.DbUtils;

import org.json.JSONArray;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Scanner;

public class WeatherAddCity extends BaseActivity {
	private WeatherCityChooseAdapter cityAdapter;
	private WeatherCityAdapter historyAdapter;
	WeatherCityManager cityDb;
	EditText searchEdit;
	ListView listView;
	GridView gridView;
	private ArrayList<WeatherCityChooseEntity> chosenCities;
	/**
	 * Holds the whole city table sorted by first letter. It is null until the loader's message
	 * arrives, and until then filterCities matches nothing.
	 */
	ArrayList<WeatherCityEntity> matchedCities;
	/**
	 * Holds the current search results. SearchResultClickListener indexes it by list position, so
	 * it must be the list that backs the list view.
	 */
	ArrayList<WeatherCityEntity> cityList;
	/**
	 * Created in onCreate on the main thread, so every message, including the loader thread's, is
	 * handled there.
	 */
	Handler handler;
	
	private ImageView searchIcon;
	private Button backButton;
	
    private void initView() {
        setContentView(R.layout.weather_add_city);
        searchIcon = (ImageView) findViewById(R.id.weather_search_icon);
        searchEdit = (EditText) findViewById(R.id.weather_search_edit);
        backButton = (Button) findViewById(R.id.weather_done_btn);
        listView = (ListView) findViewById(R.id.weather_search_list);
        gridView = (GridView) findViewById(R.id.weather_chosen_grid);
        backButton.setOnClickListener(new DoneClickListener(this));
        searchIcon.setOnClickListener(new ShowListClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        listView.setOnItemClickListener(new SearchResultClickListener(this));
        gridView.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    private void initData() {
        cityDb = new WeatherCityManager(this, handler);
        cityList = new ArrayList<WeatherCityEntity>();
        // Needs cityDb, set just above, and gridView from initView.
        showGridView();
        // 城市码表在后台读出；第一次用时由应用自带的文件填入
        new Thread() {
            @Override
            public void run() {
                ArrayList<WeatherCityEntity> cities = new ArrayList<WeatherCityEntity>();
                try {
                    DbUtils db = DbUtils.create(WeatherAddCity.this, WeatherCityManager.DB_NAME);
                    List<WeatherCityEntity> stored = db.findAll(WeatherCityEntity.class);
                    // A missing or empty table counts as first use. The asset is parsed and saved
                    // so later launches read from the database.
                    if (stored == null || stored.isEmpty()) {
                        // The \\A delimiter makes Scanner return the whole asset as one token,
                        // which is parsed as a JSON array of city objects.
                        JSONArray file = new JSONArray(new Scanner(getAssets().open("weather_city.json"), "UTF-8").useDelimiter("\\A").next());
                        for (int i = 0; i < file.length(); i++) {
                            WeatherCityEntity city = new WeatherCityEntity();
                            city.setCityid(file.getJSONObject(i).getString("cityid"));
                            city.setCityName(file.getJSONObject(i).getString("cityname"));
                            city.setSpellName(file.getJSONObject(i).getString("spellname"));
                            city.setFirstletter(file.getJSONObject(i).getString("firstletter"));
                            city.setAcronym(file.getJSONObject(i).getString("acronym"));
                            cities.add(city);
                        }
                        db.saveAll(cities);
                    } else {
                        cities.addAll(stored);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sorts on the first-letter field only. Cities with the same letter keep their
                // input order because Collections.sort is stable.
                Collections.sort(cities, new CityComparator());
                // Posting hands the list to the main thread, where AddCityHandler assigns
                // matchedCities.
                handler.obtainMessage(111, cities).sendToTarget();
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private  void initHandler() {
        handler = new AddCityHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
        initView();
        initData();
    }

    // 关注的城市
    final void showGridView() {
        // Reloads the chosen cities from storage and gives the grid a fresh adapter, so adds since
        // the last call appear.
        chosenCities = cityDb.reloadChosen();
        cityAdapter = new WeatherCityChooseAdapter(this, chosenCities, handler);
        gridView.setAdapter(cityAdapter);
    }

    /**
     * @param searchKey 输入框中的文字
     */
    final void filterCities(String searchKey) {
        // 按城市名、拼音或拼音首字母查找
        String key = searchKey.trim().toLowerCase();
        // A new list is made on each search, so the adapter set below never shares a list with an
        // earlier search.
        cityList = new ArrayList<WeatherCityEntity>();
        // The loop matches nothing while the table is not loaded or the trimmed key is empty.
        for (int i = 0; matchedCities != null && key.length() > 0 && i < matchedCities.size(); i++) {
            WeatherCityEntity city = matchedCities.get(i);
            // The name match is a substring test against the lowercased key, while the spelling
            // and the acronym must start with it. For example, the key "bj" matches any city whose
            // acronym begins with "bj".
            if (city.getCityName().contains(key) || city.getSpellName().startsWith(key) || city.getAcronym().startsWith(key)) {
                cityList.add(city);
            }
        }
        historyAdapter = new WeatherCityAdapter(this, cityList);
        listView.setAdapter(historyAdapter);
    }

    /**
     * Orders cities by comparing their first-letter strings with String.compareTo. A null first
     * letter throws.
     */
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
