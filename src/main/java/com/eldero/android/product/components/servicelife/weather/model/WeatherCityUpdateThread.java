package com.eldero.android.product.components.servicelife.weather.model;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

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
	public native void run();
	
}
