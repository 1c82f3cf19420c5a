/*
 * Fetches one city's weather and turns the JSON reply into a WeatherDataEntity for the caller's
 * handler. queryWeatherByCity first resolves a missing city id by name from the city table, then
 * calls queryWeather to issue the GET. On success the reply is parsed part by part and sent with
 * CODE_WEATHER_LOADED. Any parse or network failure sends an empty message with what 0. The
 * dbManager passed in must open the database holding the city table, or the name lookup fails.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.TaskHelper;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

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
	public void queryWeather(final String code, final Handler handler) {
		HttpExecutor.get(NativeApi.getInstance().getWeatherUrl(code), 0, new Callback() {
			@Override
			public void onSuccess(Bundle bundle, int requestCode) {
				try {
					// The reply text is stored in the bundle under AppConfig.jsonBackTag. A string
					// that is not JSON throws here, and the handler gets message 0.
					JSONObject json = new JSONObject(bundle.getString(AppConfig.jsonBackTag));
					WeatherDataEntity weather = new WeatherDataEntity();
					// getJSONObject and getJSONArray make currentWeather, items, airQuality and
					// dailyList required: if any one is missing the call throws and the whole
					// result is dropped. optString lets each inner field be absent.
					JSONObject now = json.getJSONObject("currentWeather");
					CurrentWeatherEntity current = new CurrentWeatherEntity();
					current.setUpdateTime(now.optString("updateTime"));
					current.setTemperature(now.optString("temperature"));
					current.setWindDirection(now.optString("windDirection"));
					current.setWeatherText(now.optString("weatherText"));
					current.setWindPower(now.optString("windPower"));
					current.setHumidity(now.optString("humidity"));
					current.setVisibility(now.optString("visibility"));
					current.setFeelsLike(now.optString("feelsLike"));
					current.setAirPressure(now.optString("airPressure"));
					current.setUvIndex(now.optString("uvIndex"));
					weather.setCurrentWeather(current);
					ArrayList<WeatherItemEntity> items = new ArrayList<WeatherItemEntity>();
					JSONArray hours = json.getJSONArray("items");
					// One item is built per array element, in order; an empty array gives an empty
					// list, not null.
					for (int i = 0; i < hours.length(); i++) {
						WeatherItemEntity item = new WeatherItemEntity();
						// An element that is not an object throws from getJSONObject and fails the
						// whole parse.
						item.setTime(hours.getJSONObject(i).optString("time"));
						item.setWeather(hours.getJSONObject(i).optString("weather"));
						item.setTemperature(hours.getJSONObject(i).optString("temperature"));
						item.setWind(hours.getJSONObject(i).optString("wind"));
						items.add(item);
					}
					weather.setItems(items);
					JSONObject air = json.getJSONObject("airQuality");
					AirQualityEntity airQuality = new AirQualityEntity();
					airQuality.setDate(air.optString("date"));
					airQuality.setAqi(air.optString("aqi"));
					airQuality.setQuality(air.optString("quality"));
					airQuality.setSource(air.optString("source"));
					airQuality.setPm25(air.optString("pm25"));
					airQuality.setRemark(air.optString("remark"));
					airQuality.setDetail(air.optString("detail"));
					airQuality.setNote(air.optString("note"));
					airQuality.setExtra(air.optString("extra"));
					airQuality.setTip(air.optString("tip"));
					weather.setAirQuality(airQuality);
					ArrayList<DailyWeatherEntity> dailyList = new ArrayList<DailyWeatherEntity>();
					JSONArray days = json.getJSONArray("dailyList");
					for (int i = 0; i < days.length(); i++) {
						DailyWeatherEntity day = new DailyWeatherEntity();
						day.setTemperature(days.getJSONObject(i).optString("temperature"));
						day.setWeather(days.getJSONObject(i).optString("weather"));
						day.setRemark(days.getJSONObject(i).optString("remark"));
						day.setTip(days.getJSONObject(i).optString("tip"));
						day.setWind(days.getJSONObject(i).optString("wind"));
						day.setWeek(days.getJSONObject(i).optString("week"));
						day.setDate(days.getJSONObject(i).optString("date"));
						dailyList.add(day);
					}
					weather.setDailyList(dailyList);
					weather.setLoaded(true);
					// obtainMessage puts the entity in obj with what set to CODE_WEATHER_LOADED.
					handler.obtainMessage(WeatherCityManager.CODE_WEATHER_LOADED, weather).sendToTarget();
				} catch (JSONException e) {
					// 没有该城市的天气
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError(Bundle bundle, int requestCode) {
				// Network and parse failures both send what 0 with no payload, so the receiver
				// cannot tell them apart.
				handler.sendEmptyMessage(0);
			}
		});
	}

	/**
	 * 按城市查询天气状况
	 * 
	 * @param cityId
	 * @param cityName
	 * @param handler
	 */
	public void queryWeatherByCity(final String cityId,
			final String cityName, final Handler handler) {
		String code = cityId;
		// A null or empty id triggers a lookup by exact cityname match. If the name is found, that
		// row's cityid is used. An unknown name or a database error leaves the code empty.
		if (code == null || "".equals(code)) {
			// 没有城市码时按城市名在码表里查
			try {
				WeatherCityEntity city = dbManager.findFirst(Selector.from(WeatherCityEntity.class).where("cityname", "=", cityName));
				code = city == null ? "" : city.getCityid();
			} catch (DbException e) {
				code = "";
			}
		}
		// Even with an empty code the request is still sent, and the result reaches the handler as
		// one of the two messages.
		queryWeather(code, handler);
	}
}
