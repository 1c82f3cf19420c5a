/*
 * Wraps a location client. start builds the client, applies the options, registers the inner
 * listener and begins updates. On the first fix that has a non-empty city, the listener stores the
 * city, address and coordinates in the outer fields, stops the client and posts LOCATION_SUCCESS.
 * Any other callback posts LOCATION_FAILURE and leaves the client running. Callers should read
 * getCity and getLocation only after the success message, because before that both return null.
 */
package com.eldero.android.product.components.independent.smartbus.model.map;

import android.app.Activity;
import android.app.Service;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图定位封装类
 */
public class LocationHelper {
	private Activity activity;
	/** 当前城市 */
	private String city;
	private Handler handler;
	private LocationClient locationClient;
	public static int LOCATION_SUCCESS = 4444;// 定位成功
	public static int LOCATION_FAILURE = 0;// 定位失败
	public GeofenceClient geofenceClient;
	/** 所在地地址 */
	private String address;
	public Vibrator vibrator;
	/** 定位位置 */
	private LatLng location;
	// 定位模式：高精度
	private LocationMode locationMode = LocationMode.Hight_Accuracy;
	// 坐标系
	private String coordType = "bd09ll";

	public String getCity() {
		return city;
	}

	public LatLng getLocation() {
		return location;
	}

	public LocationHelper(Activity activity, Handler handler, String coordType) {
		super();
		this.activity = activity;
		this.handler = handler;
		// coordType from the constructor replaces the "bd09ll" default and is passed to
		// setCoorType; it must not be null, because getLocation calls equals on it.
		this.coordType = coordType;
	}

	public void start() {
		Log.i("fpp123", "定位请求");
		locationClient = new LocationClient(activity);
		configureLocation();
		// The listener is registered before locationClient.start(), so callbacks reach it from the
		// first fix onward.
		locationListener = new LocationListener();
		locationClient.registerLocationListener(locationListener);
		geofenceClient = new GeofenceClient(activity);
		vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		locationClient.start();
	}

	private LocationListener locationListener;

	public class LocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null && !TextUtils.isEmpty(location.getCity())) {
				getCity(location);
				getAddress(location);
				getLocation(location);

				// Stopping after the first valid fix makes this a one-shot lookup, so the 5000 ms
				// scan interval only paces retries after failures.
				locationClient.stop();
				Message msg = new Message();
				msg.what = LocationHelper.LOCATION_SUCCESS;
				handler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = LocationHelper.LOCATION_FAILURE;
				handler.sendMessage(msg);
			}
		}

		private void getLocation(BDLocation location) {
			LatLng llA = new LatLng(location.getLatitude(), location
					.getLongitude());
			// The stored LatLng is built from the fix's latitude and longitude, expressed in
			// whatever coordinate type configureLocation requested.
			if (coordType.equals("bd09ll")) {
				llA = new LatLng(location.getLatitude(), location
						.getLongitude());
			}
			LocationHelper.this.location = llA;
		}

		private void getAddress(BDLocation location) {
			Log.i("fpp123", "" + location.getAddrStr());
			// An empty address leaves the previously stored value in place instead of overwriting
			// it.
			if (!TextUtils.isEmpty(location.getAddrStr())) {
				address = location.getAddrStr();
				Log.i("fpp123", "address->" + address);
			}
		}

		private void getCity(BDLocation location) {
			String city = location.getCity();
			Log.i("fpp123", "city:" + city);
			// 去掉最后的“市”字
			city = city.substring(0, city.length() - 1);
			LocationHelper.this.city = city;
		}
	}

	// 配置定位参数
	private void configureLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode); // 设置定位模式
		option.setCoorType(coordType); // 坐标系
		option.setScanSpan(5000); // 扫描时间间隔
		// Address lookup must be enabled for getAddrStr to return a street address.
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
	}
}
