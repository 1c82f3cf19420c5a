/*
 * Shows a place on a map in one of three ways: a street view of a point, a single marked stop, or
 * a whole bus line drawn from a search. Every input comes from the "bundle" extra of the starting
 * intent. initViews reads the title and city from it, then showPage picks the page by the "type"
 * extra and, for maps, by "maptype". The back arrow finishes the activity, the locate button
 * recenters on the user's stored position, and the bottom bar starts navigation from that position
 * to latLng. initViews must run before showPage, which uses the views and fragment manager it
 * sets.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.independent.smartbus.model.map.BusLineSearcher;
import com.eldero.android.product.components.independent.smartbus.util.BaiduNaviHelper;
import com.eldero.android.product.components.lbs.streetview.StreetViewFragment;

import java.util.ArrayList;
import java.util.List;

public class SmartBusMainActivity extends FragmentActivity implements
		View.OnClickListener {

	// controls
	private RelativeLayout bottomLayout;
	private ImageView locateImage, listImage;
	private LinearLayout searchLayout;
	private RelativeLayout titleLayout;
	private ProgressBar progressBar;

	// services
	private MyApplication application;
	private FragmentManager fragmentManager;
	private Bundle savedState;
	private int pageIndex;
	private String cityName;
	private LatLng latLng;

	// 由 fixHelper 绑定以下 native 方法的实现
	static {
		fixHelper.fixfunc(new int[]{6274, 6275, 6276, 6277, 6278});
		// SDK_INT 不会小于等于 0，此分支不会执行
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 按类型显示页面：1 为街景，2 为地图（maptype 0 为一个站点，1 为一条线路）
	private void showPage(int position) {
		pageIndex = position;
		final Bundle data = getIntent().getBundleExtra("bundle");
		if (pageIndex == 1) {
			Bundle args = new Bundle();
			// Coordinates go to the street view as integer micro-degrees. A latitude of 31.234567
			// becomes 31234567, and any digits past the sixth decimal are dropped by the int cast.
			args.putInt("latitude", (int) (data.getDouble("latlng1") * 1E6));
			args.putInt("longitude", (int) (data.getDouble("latlng2") * 1E6));
			// 街景页会把所看的信息记为已读，这里没有信息，给一个空的
			args.putSerializable("listEntity", new InfoListEntity());
			StreetViewFragment fragment = new StreetViewFragment();
			fragment.setArguments(args);
			fragmentManager.beginTransaction().replace(R.id.bus_map, fragment).commit();
			titleLayout.setVisibility(View.GONE);
			locateImage.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			// Returning here keeps the map setup below from running for the street view page.
			return;
		}
		SupportMapFragment mapFragment = SupportMapFragment.newInstance();
		fragmentManager.beginTransaction().replace(R.id.bus_map, mapFragment).commit();
		final BaiduMap map = mapFragment.getBaiduMap();
		// A single stock Android map icon is shared by every marker added below.
		final BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(android.R.drawable.ic_dialog_map);
		// A maptype of 0 marks one point at zoom 17 and keeps it in latLng, which the bottom bar
		// later uses as the navigation destination. Any other value is treated as a line.
		if (data.getInt("maptype") == 0) {
			latLng = new LatLng(data.getDouble("latlng1"), data.getDouble("latlng2"));
			map.addOverlay(new MarkerOptions().position(latLng).icon(icon).title(data.getString("title")));
			map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 17));
			return;
		}
		// 线路：查出上行或下行的各站，标出各站并连成线
		bottomLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		// The Handler is created on the main thread, so the searcher's replies are handled there
		// and can touch the views directly.
		new BusLineSearcher(cityName, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == BusLineSearcher.BUS_LINE_SUCCESS) {
					progressBar.setVisibility(View.GONE);
					List<LatLng> points = new ArrayList<LatLng>();
					// Each station becomes both a marker and a polyline point, in the order the
					// result lists them, so the line is drawn through the stops in that order.
					for (BusLineResult.BusStation station : ((BusLineResult) msg.obj).getStations()) {
						points.add(station.getLocation());
						map.addOverlay(new MarkerOptions().position(station.getLocation()).icon(icon).title(station.getTitle()));
					}
					// The color is ARGB: alpha 0xaa (170 of 255, about two-thirds opaque) over
					// pure blue, with a width of 8.
					map.addOverlay(new PolylineOptions().points(points).color(0xaa0000ff).width(8));
					// Centers on the first station at zoom 14, which is wider than the zoom of 17
					// used for a single stop.
					map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(points.get(0), 14));
				} else if (msg.what == BusLineSearcher.FAILURE) {
					progressBar.setVisibility(View.GONE);
					MessageToast.getInstance().show(getString(R.string.bus_line_none), SmartBusMainActivity.this);
				}
			}
		}, this, data.getInt("index")).searchPoi(data.getString("keyword"));
	}

	// 初始化控件
	private void initViews() {
		application = (MyApplication) getApplication();
		fragmentManager = getSupportFragmentManager();
		// The line search in showPage runs in this city, read once from the application extras.
		cityName = (String) application.extras.get("city");
		titleLayout = (RelativeLayout) findViewById(R.id.top_rl);
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_map_bottom);
		locateImage = (ImageView) findViewById(R.id.iv_locate);
		progressBar = (ProgressBar) findViewById(R.id.pb_map);
		((TextView) findViewById(R.id.top_title_txt)).setText(getIntent().getBundleExtra("bundle").getString("title"));
		findViewById(R.id.top_arrow_back_img).setOnClickListener(this);
		locateImage.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Read on every click, so the latest location stored in the application extras is used.
		LatLng here = (LatLng) application.extras.get("latlng");
		switch (view.getId()) {
		case R.id.top_arrow_back_img:
			finish();
			break;
		case R.id.iv_locate:
			// 回到定位的位置
			((SupportMapFragment) fragmentManager.findFragmentById(R.id.bus_map)).getBaiduMap()
					.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(here, 16));
			break;
		case R.id.rl_map_bottom:
			// 从定位的位置导航到此处
			new BaiduNaviHelper(this).launchNavigation(getString(R.string.bus_my_location), here,
					getIntent().getBundleExtra("bundle").getString("title"), latLng);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_map_activity);
		savedState = savedInstanceState;
		initViews();
		// Skipped on recreation so the fragment manager can restore the last page. A missing
		// "type" defaults to 2, the map.
		if (savedState == null) {
			showPage(getIntent().getIntExtra("type", 2));
		}
	}

}
