/*
 * Bundles everything queryWeather parses for one city: current conditions, hourly items, air
 * quality and the daily forecast. All four parts are null until set. queryWeather sets them all
 * and marks the object loaded before sending it to the handler with CODE_WEATHER_LOADED; a failed
 * parse sends no object at all.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 天气功能大对象
 */
public class WeatherDataEntity implements Serializable {

	// 当前天气状况
	private CurrentWeatherEntity currentWeather;
	// 小时天气list
	private ArrayList<WeatherItemEntity> items;
	// 空气指标
	private AirQualityEntity airQuality;
	// 未来几天状况
	private ArrayList<DailyWeatherEntity> dailyList;
	// 是否已加载
	private boolean loaded = false;
	
	
	/**
	 * Starts false; queryWeather sets it only after every part is filled.
	 */
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	public CurrentWeatherEntity getCurrentWeather() {
		return currentWeather;
	}
	public void setCurrentWeather(CurrentWeatherEntity currentWeather) {
		this.currentWeather = currentWeather;
	}
	public ArrayList<WeatherItemEntity> getItems() {
		return items;
	}
	public void setItems(ArrayList<WeatherItemEntity> items) {
		this.items = items;
	}
	public AirQualityEntity getAirQuality() {
		return airQuality;
	}
	public void setAirQuality(AirQualityEntity airQuality) {
		this.airQuality = airQuality;
	}
	public ArrayList<DailyWeatherEntity> getDailyList() {
		return dailyList;
	}
	public void setDailyList(ArrayList<DailyWeatherEntity> dailyList) {
		this.dailyList = dailyList;
	}
	
	

}
