/*
 * Searches for stops that match a keyword in the current city, lists them by name, and records a
 * history entry when one is tapped. onCreate wires the views, reads the keyword and title, opens
 * HistoryDao, creates a PoiSearcher that reports through StationListHandler, and starts the
 * search. The handler stores the results in poiList and calls showStations, which builds the
 * stations list that StationListItemClickListener reads by position. The DAO opened in
 * readSearchExtras is closed in onDestroy.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.adapter.SavedStationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.map.PoiSearcher;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;
import com.eldero.android.product.components.independent.smartbus.db.HistoryDao;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SmartBusStationListActivity extends Activity implements
        View.OnClickListener {
    
    // controls
    SingleLayoutListView stationListView;
    private RelativeLayout titleLayout;
    private ImageView backButton;
    private ImageView mapButton;
    private TextView titleView;
    private String lineName;
    /**
     * Set by StationListHandler just before it calls showStations, which iterates this list.
     */
    List<PoiInfo> poiList;
    // services
    private MyApplication application;
    private Intent intent;
    private Handler handler;
    private SavedStationAdapter stationListAdapter;
    /**
     * Opened in readSearchExtras and closed in onDestroy; the item click listener uses it in
     * between.
     */
    HistoryDao favoriteDao;
    /**
     * Rebuilt on each showStations call. The click listener reads it at position - 1, so row 1
     * maps to index 0.
     */
    ArrayList<BusCategoryEntity> stations;
    DateUtils timeUtil;
    LinearLayout emptyLayout;
    // models
    private PoiSearcher stationModel;
    private RelativeLayout loadingLayout;
    private String keyword;
    
    // 由 fixHelper 绑定以下 native 方法的实现
    static {
        fixHelper.fixfunc(new int[]{34, 35, 36, 37, 38, 39, 40, 41});
        // SDK_INT 不会小于等于 0，此分支不会执行
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
    
    // 初始化控件
    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.top_rl);
        backButton = (ImageView) findViewById(R.id.top_arrow_back_img);
        mapButton = (ImageView) findViewById(R.id.top_setting_btn);
        // The map button is hidden here, and onClick handles only the back arrow.
        mapButton.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.top_title_txt);
        stationListView = (SingleLayoutListView) findViewById(R.id.lv_station);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_nodata3);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        backButton.setOnClickListener(this);
        stationListView.setOnItemClickListener(new StationListItemClickListener(this));
    }
    
    // 读取要搜索的站点名
    private void readSearchExtras() {
        intent = getIntent();
        keyword = intent.getStringExtra("message");
        titleView.setText(intent.getStringExtra("title"));
        // The item click listener depends on these two objects, so this must run before any row
        // can be tapped.
        favoriteDao = new HistoryDao(this);
        timeUtil = new DateUtils();
    }
    
    // 创建站点搜索
    private void initSearch() {
        handler = new StationListHandler(this);
        stationModel = new PoiSearcher(this, handler);
    }
    
    // 生成适配器
    final void showStations() {
        // Loading is hidden first so that it ends on both the filled and the empty outcome.
        loadingLayout.setVisibility(View.GONE);
        stations = new ArrayList<BusCategoryEntity>();
        // 同名的公交站与地铁站只列一次
        LinkedHashSet<String> names = new LinkedHashSet<String>();
        for (PoiInfo poi : poiList) {
            // names.add returns false for a name already seen. For example, results [A bus, A
            // subway, B bus] give two rows, A and B, in that order.
            if ((poi.type == PoiInfo.POITYPE.BUS_STATION || poi.type == PoiInfo.POITYPE.SUBWAY_STATION) && names.add(poi.name)) {
                BusCategoryEntity station = new BusCategoryEntity();
                station.setTypeName(poi.name);
                stations.add(station);
            }
        }
        // This list is empty when no result is a bus or subway stop, and then the empty layout
        // replaces the list.
        if (stations.size() == 0) {
            stationListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        stationListAdapter = new SavedStationAdapter(this, stations);
        stationListView.setAdapter(stationListAdapter);
    }
    
    // 在定位的城市中搜索站点
    private void searchStations() {
        loadingLayout.setVisibility(View.VISIBLE);
        // The city is read from the application extras each time a search starts.
        stationModel.search(0, keyword, (String) application.extras.get("city"));
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.top_arrow_back_img) {
            finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_station_list);
        application = (MyApplication) getApplication();
        initViews();
        readSearchExtras();
        initSearch();
        searchStations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the DAO opened in readSearchExtras; the click listener must not use it after this
        // point.
        favoriteDao.close();
    }
    
}
