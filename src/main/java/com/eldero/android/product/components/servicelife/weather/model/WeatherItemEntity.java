/*
 * Holds one hourly entry as text: time, weather, temperature and wind. queryWeather builds one per
 * element of the items array using optString, so a missing key gives an empty string, while an
 * instance never filled has all four fields null.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import java.io.Serializable;

/**
 * 小时天气状况对象
 */
public class WeatherItemEntity implements Serializable {
	// 时间
	private String time;
	// 天气
	private String weather;
	// 温度
	private String temperature;
	// 风向
	private String wind;

	public void setTime(String time) {
		this.time = time;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}


}
