/*
 * Converts a city and address into coordinates. geocode initializes the SDK, creates a GeoCoder
 * bound to this object and starts the query. onGetGeoCodeResult posts SUCCESS with the
 * GeoCodeResult as msg.obj, or FAILURE when the result is null or carries an error.
 * Reverse-geocoding callbacks are ignored.
 */
package com.eldero.android.product.components.independent.smartbus.model.map;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.eldero.android.product.application.MyApplication;

/**
 * 本类通过地址检索经纬度
 */
public class GeoCodeSearcher implements OnGetGeoCoderResultListener {
	private MyApplication application;
	// 通过地址检索经纬度
	private GeoCoder geoCoder = null;
	public static int SUCCESS = 3333;
	public static int FAILURE = 0;
	// 用于将查询结果通过Handler返回至主线程
	private Handler handler;
	private Activity activity;

	public GeoCodeSearcher(Activity activity, Handler handler) {
		super();
		this.activity = activity;
		this.handler = handler;
	}

	public void geocode(String city,String address) {
		application = ((MyApplication) activity.getApplication());
		// 初始化SDK
		SDKInitializer.initialize(application);

		// A new GeoCoder is created for each call, and the field keeps only the most recent one.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		geoCoder.geocode(new GeoCodeOption().city(city).address(address));
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// Every error code, including not-found, becomes FAILURE with no obj, so the receiver does
		// not learn the reason.
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			Message msg = new Message();
			msg.what = SUCCESS;
			msg.obj = result;
			handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = FAILURE;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {

	}

}
