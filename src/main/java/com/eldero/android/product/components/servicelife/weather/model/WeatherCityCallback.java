/*
 * Tags a weather reply with the city it was requested for and hands it to WeatherCityManager.
 * WeatherCityUpdateThread creates one instance per followed city, and the manager is the shared
 * receiver for all of them.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

/**
 * 天气状况请求回调
 */
class WeatherCityCallback implements Callback {

	WeatherCityManager manager;
	String cityId;

	// 由 fixHelper 在运行时提供方法实现
	static {
		fixHelper.fixfunc(new int[]{4724, 4725, 4726});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	WeatherCityCallback(WeatherCityManager mManager, String sCityId) {
		this.manager = mManager;
		this.cityId = sCityId;
	}

	// 交给管理者时带上城市
	@Override
	public void onSuccess(Bundle bundle, int code) {
		// The manager's onSuccess reads cityId back to find the row to update.
		bundle.putString("cityId", cityId);
		manager.onSuccess(bundle, code);
	}

	@Override
	public void onError(Bundle bundle, int code) {
		bundle.putString("cityId", cityId);
		manager.onError(bundle, code);
	}
}
