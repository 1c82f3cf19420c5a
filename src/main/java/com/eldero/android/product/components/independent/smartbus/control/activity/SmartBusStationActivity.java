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
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.adapter.BusStationSearchAdapter;
import com.eldero.android.product.components.independent.smartbus.model.map.PoiSearcher;

import java.util.ArrayList;

/**
 * 显示选中站点所经过的公交线路
 */
public class SmartBusStationActivity extends Activity implements View.OnClickListener {
	private String stationTitle;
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
	protected boolean isLoading;

	// 由 fixHelper 绑定以下 native 方法的实现
	static {
		fixHelper.fixfunc(new int[]{5741, 5742, 5743, 5744, 5745, 5746, 5747, 5748, 5749, 5750, 5751, 5752, 5753});
		// SDK_INT 不会小于等于 0，此分支不会执行
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	private native void a();

	private native void b();

	@SuppressLint("HandlerLeak")
	private native void c();

	// 显示数据为空页面
	final native void d();

	// 生成适配器
	final native void e();

	private native void f();

	private native void g();

	private native void h();

	@Override
	public native void onClick(View view);

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onNewIntent(Intent intent);

	@Override
	protected native void onResume();

}
