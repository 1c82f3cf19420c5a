/*
 * Keeps the followed cities in the cityedit table of weather.db and refreshes their weather.
 * refreshCityList starts a WeatherCityUpdateThread, which sends one request per city. Each reply
 * returns through a WeatherCityCallback to onSuccess here, which updates the row, records the
 * update time in preferences named after the database and posts CODE_CITY_UPDATED. Database errors
 * are printed and swallowed, so add, remove and clear report no failure to the caller.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理已关注的城市，增、删、存
 */
public class WeatherCityManager implements Callback {

	private Context context;
	private Handler handler;
	private com.lidroid.xutils.DbUtils dbManager;
	/**
	 * CODE_WEATHER_LOADED carries a WeatherDataEntity sent by WeatherRequestHelper.
	 * CODE_CITY_UPDATED has no payload and follows a row update.
	 */
	public static int CODE_WEATHER_LOADED= 123;
	public static int CODE_CITY_UPDATED= 456;
	// 城市码表与关注城市所在的数据库
	public static final String DB_NAME = "weather.db";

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
		this.dbManager = DbUtils.create(context, DB_NAME);
	}

	/**
	 * 刷新关注城市的天气状况
	 */
	public void refreshCityList() {
		new WeatherCityUpdateThread(this).start();
	}

	// 一座关注城市的天气到了：存下天气图片和最高、最低气温
	@Override
	public void onSuccess(Bundle bundle, int code) {
		// Put in the bundle by WeatherCityCallback. A reply for a city removed in the meantime
		// finds no row and is dropped at the null check.
		String cityId = bundle.getString("cityId");
		try {
			JSONObject weather = new JSONObject(bundle.getString(AppConfig.jsonBackTag));
			WeatherCityChooseEntity city = dbManager.findById(WeatherCityChooseEntity.class, cityId);
			if (city == null) {
				return;
			}
			city.setPicurl(weather.optString("picurl"));
			city.setMaxtemp(weather.optString("maxtemp"));
			city.setMintemp(weather.optString("mintemp"));
			// 原地更新：替换会把这座城市挪到关注列表的末尾
			dbManager.update(city);
			// If the reply lacks currentWeather, this throws JSONException after the row has
			// already been updated. The timestamp and the handler message are then skipped.
			saveCity(cityId, weather.getJSONObject("currentWeather").optString("updateTime"));
			handler.sendEmptyMessage(CODE_CITY_UPDATED);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加一座城市
	 * 
	 * @param city
	 */
	public void addChosen(WeatherCityChooseEntity city) {
		try {
			dbManager.save(city);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// The refresh runs even when the save failed, and it re-fetches every followed city, not
		// only the new one.
		refreshCityList();
	}

	/**
	 * 保存城市
	 * 
	 * @param cityId
	 */
	public void saveCity(String cityId, String updateTime) {
		// Keyed by city id, so each city keeps only its latest update time; commit writes
		// synchronously.
		context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE).edit().putString(cityId, updateTime).commit();
	}

	/**
	 * 城市是否已经存在
	 * 
	 * @param cityId
	 */
	public boolean isChosen(String cityId) {
		try {
			// A database error is reported as not chosen.
			return dbManager.findById(WeatherCityChooseEntity.class, cityId) != null;
		} catch (DbException e) {
			return false;
		}
	}

	/**
	 * 获取关注城市列表
	 */
	public ArrayList<WeatherCityChooseEntity> reloadChosen() {
		try {
			List<WeatherCityChooseEntity> cities = dbManager.findAll(WeatherCityChooseEntity.class);
			if (cities != null) {
				return new ArrayList<WeatherCityChooseEntity>(cities);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// An empty list is returned on a null result or an error, so callers never get null.
		return new ArrayList<WeatherCityChooseEntity>();
	}

	/**
	 * 删除某一座城市
	 * 
	 * @param cityid
	 */
	public void removeCity(String cityid) {
		try {
			dbManager.deleteById(WeatherCityChooseEntity.class, cityid);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清空关注城市
	 */
	public void clearCities() {
		try {
			dbManager.deleteAll(WeatherCityChooseEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 没取到天气时保留原有的
	@Override
	public void onError(Bundle bundle, int code) {
	}
}
