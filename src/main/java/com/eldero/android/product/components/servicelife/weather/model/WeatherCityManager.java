package com.eldero.android.product.components.servicelife.weather.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

import java.util.ArrayList;

/**
 * 管理已关注的城市，增、删、存
 */
public class WeatherCityManager implements Callback {

	private Context context;
	private Handler handler;
	private com.lidroid.xutils.DbUtils dbManager;
	public static int CODE_ONE= 123;
	public static int CODE_TWO= 456;

	// 由 fixHelper 在运行时提供方法实现
	static {
		fixHelper.fixfunc(new int[]{5316, 5317, 5318, 5319, 5320, 5321, 5322, 5323, 5324, 5325});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public WeatherCityManager(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * 刷新关注城市的天气状况
	 */
	public native void refreshCityList();

	@Override
	public native void onSuccess(Bundle bundle, int code);

	/**
	 * 添加一座城市
	 * 
	 * @param city
	 */
	public native void addCity(WeatherCityChooseEntity city) ;

	/**
	 * 保存城市
	 * 
	 * @param cityId
	 */
	public native void saveCity(String cityId, String updateTime) ;

	/**
	 * 城市是否已经存在
	 * 
	 * @param cityId
	 */
	public native boolean hasCity(String cityId) ;

	/**
	 * 获取关注城市列表
	 */
	public native ArrayList<WeatherCityChooseEntity> getCityList() ;

	/**
	 * 删除某一座城市
	 * 
	 * @param cityid
	 */
	public native void removeCity(String cityid) ;

	/**
	 * 清空关注城市
	 */
	public native void clearCities() ;

	@Override
	public native void onError(Bundle bundle, int code);
}
