/*
 * Lists the bus and subway lines that pass one chosen stop. onCreate wires the views, reads the
 * stop title and search keyword from the intent, builds a PoiSearcher that reports through
 * StationHandler, and starts the search. onNewIntent repeats the read and the search for a new
 * stop. StationHandler stores the results in poiList and calls showLines, which gathers line names
 * from the matching stops into stationNames for the adapter, or shows the empty page if there are
 * none. Tapping a row opens that line through StationItemClickListener, and the map button opens
 * the first result as a single-point map.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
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
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.adapter.BusStationSearchAdapter;
import com.eldero.android.product.components.independent.smartbus.model.map.PoiSearcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * 显示选中站点所经过的公交线路
 */
public class SmartBusStationActivity extends Activity implements View.OnClickListener {
	private String stationTitle;
	/**
	 * Filled by showLines and read by StationItemClickListener, which maps a clicked list position
	 * onto this array.
	 */
	String[] stationNames;
	private String cityName;
	private String lineName;
	private int searchType;

	// controls
	ArrayList<PoiInfo> poiList;
	SingleLayoutListView stationListView;
	private RelativeLayout searchLayout, loadingLayout;
	private ImageView backButton, mapButton;
	private TextView titleView;
	private BusStationSearchAdapter stationAdapter;

	// services
	private MyApplication application;
	private Intent intent;
	private Handler handler;
	private LinearLayout contentLayout;
	PoiSearcher stationModel;

	protected boolean canRefresh;
	/**
	 * True from showLoading until hideLoading runs.
	 */
	protected boolean isLoading;

	// 由 fixHelper 绑定以下 native 方法的实现
	static {
		fixHelper.fixfunc(new int[]{5741, 5742, 5743, 5744, 5745, 5746, 5747, 5748, 5749, 5750, 5751, 5752, 5753});
		// SDK_INT 不会小于等于 0，此分支不会执行
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 初始化控件
	private void initViews() {
		searchLayout = (RelativeLayout) findViewById(R.id.top_rl);
		backButton = (ImageView) findViewById(R.id.top_arrow_back_img);
		mapButton = (ImageView) findViewById(R.id.top_setting_btn);
		titleView = (TextView) findViewById(R.id.top_title_txt);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		stationListView = (SingleLayoutListView) findViewById(R.id.lv_station);
		backButton.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		stationListView.setOnItemClickListener(new StationItemClickListener(this));
	}

	// 读取站点参数
	private void readStationExtras() {
		intent = getIntent();
		stationTitle = intent.getStringExtra("title");
		lineName = intent.getStringExtra("message");
		searchType = intent.getIntExtra("searchType", 0);
		cityName = (String) application.extras.get("city");
		// initViews must have run first, since it sets titleView.
		titleView.setText(stationTitle);
	}

	@SuppressLint("HandlerLeak")
	private void initSearch() {
		// Created on the main thread, so the search replies are delivered there and can update
		// views.
		handler = new StationHandler(this);
		stationModel = new PoiSearcher(this, handler);
	}

	// 显示数据为空页面
	final void showNoData() {
		hideLoading();
		contentLayout.setVisibility(View.GONE);
		// ll_nodata3 is the empty view, and showLoading hides it again before the next search.
		findViewById(R.id.ll_nodata3).setVisibility(View.VISIBLE);
	}

	// 生成适配器
	final void showLines() {
		// 站点的 address 是经过该站的线路，以分号分隔；只要点的这一站的（线路页的站名带“公交车站”或“地铁站”）
		String name = stationTitle.replaceFirst("(公交车站|地铁站)$", "");
		LinkedHashSet<String> lines = new LinkedHashSet<String>();
		// A result contributes only if it is a bus or subway stop, its name equals the trimmed
		// title, and its address is not null or empty.
		for (PoiInfo poi : poiList) {
			if ((poi.type == PoiInfo.POITYPE.BUS_STATION || poi.type == PoiInfo.POITYPE.SUBWAY_STATION) && name.equals(poi.name)
					&& poi.address != null && !"".equals(poi.address)) {
				// LinkedHashSet keeps the order in which names are first seen and drops repeats,
				// so addresses "1路;2路" and "2路;3路" give 1路, 2路, 3路. split drops trailing empty
				// pieces but keeps middle ones, so "a;;b" also adds an empty name.
				lines.addAll(Arrays.asList(poi.address.split(";")));
			}
		}
		if (lines.isEmpty()) {
			showNoData();
			return;
		}
		stationNames = lines.toArray(new String[lines.size()]);
		stationAdapter = new BusStationSearchAdapter(this, stationNames);
		stationListView.setAdapter(stationAdapter);
		hideLoading();
	}

	// 搜索站点
	private void searchStation() {
		showLoading();
		stationModel.search(0, lineName, cityName);
	}

	// 加载结束
	private void hideLoading() {
		isLoading = false;
		loadingLayout.setVisibility(View.GONE);
	}

	// 加载中
	private void showLoading() {
		isLoading = true;
		loadingLayout.setVisibility(View.VISIBLE);
		// The content is made visible again so that a previous showNoData does not hide the new
		// results.
		contentLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.ll_nodata3).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_arrow_back_img:
			finish();
			break;
		case R.id.top_setting_btn:
			// 站点地图
			if (poiList != null && !poiList.isEmpty() && poiList.get(0).location != null) {
				Intent mapIntent = new Intent(this, SmartBusMainActivity.class);
				// A type of 2 with a maptype of 0 makes SmartBusMainActivity show one marker at
				// the first result's coordinates.
				mapIntent.putExtra("type", 2);
				Bundle data = new Bundle();
				data.putString("title", stationTitle + "地图");
				data.putDouble("latlng1", poiList.get(0).location.latitude);
				data.putDouble("latlng2", poiList.get(0).location.longitude);
				data.putInt("maptype", 0);
				mapIntent.putExtra("bundle", data);
				startActivity(mapIntent);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_station_list);
		application = (MyApplication) getApplication();
		initViews();
		readStationExtras();
		initSearch();
		searchStation();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so that readStationExtras reads the new extras.
		setIntent(intent);
		readStationExtras();
		searchStation();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
