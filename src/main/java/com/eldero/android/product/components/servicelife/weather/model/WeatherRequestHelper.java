package com.eldero.android.product.components.servicelife.weather.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.TaskHelper;

/**
 * 天气数据请求助手
 */
public class WeatherRequestHelper {

	private Context context;
	private com.lidroid.xutils.DbUtils dbManager;
	private TaskHelper helper;

	// 由 fixHelper 在运行时提供方法实现
	static {
		fixHelper.fixfunc(new int[]{5238, 5239, 5240});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public WeatherRequestHelper(Context context, com.lidroid.xutils.DbUtils dbManager) {
		this.context = context;
		this.dbManager = dbManager;
	}
	/**
	 * 查询天气状况
	 * 
	 * @param code
	 * @param handler
	 */
	public native void queryWeather(final String code, final Handler handler);

	/**
	 * 按城市查询天气状况
	 * 
	 * @param cityId
	 * @param cityName
	 * @param handler
	 */
	public native void queryWeatherByCity(final String cityId,
			final String cityName, final Handler handler) ;
}
