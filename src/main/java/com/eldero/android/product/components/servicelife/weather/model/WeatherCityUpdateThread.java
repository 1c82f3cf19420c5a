/*
 * Background thread that reads the followed cities once and issues one weather GET per city. Each
 * request gets its own WeatherCityCallback, so the reply reaches the manager tagged with its city
 * id. Cities added after that read wait for the next refresh.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.NativeApi;

/**
 * 关注城市列表的天气状况更新线程
 */
class WeatherCityUpdateThread extends Thread {

	WeatherCityManager manager;

	// 由 fixHelper 在运行时提供方法实现
	static {
		fixHelper.fixfunc(new int[]{5297, 5298});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	WeatherCityUpdateThread(WeatherCityManager mManager) {
		this.manager = mManager;
	}

	@Override
	public void run() {
		for (WeatherCityChooseEntity city : manager.reloadChosen()) {
			HttpExecutor.get(NativeApi.getInstance().getWeatherUrl(city.getCityid()), 0,
					new WeatherCityCallback(manager, city.getCityid()));
		}
	}
	
}
