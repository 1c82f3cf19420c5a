/*
 * Carries the current conditions as text: update time, temperature, wind, description, humidity,
 * visibility, feels-like temperature, pressure and UV index. queryWeather copies each one from the
 * reply's currentWeather object with optString, so a key missing from the reply arrives as an
 * empty string rather than null.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import java.io.Serializable;

/**
 * 实时天气状况对象
 */
public class CurrentWeatherEntity implements Serializable {
	// 更新时间
	private String updateTime;
	// 温度
	private String temperature;
	// 风向
	private String windDirection;
	// 实时天气状况描述
	private String weatherText = "";
	// 风力
	private String windPower;
	// 相对湿度
	private String humidity = "";
	// 能见度
	private String visibility = "";
	// 体感温度
	private String feelsLike = "";
	// 大气压
	private String airPressure = "";
	// 紫外线强度
	private String uvIndex = "";

	/**
	 * updateTime, temperature, windDirection and windPower have no initial value, so they are null
	 * on an instance no setter has touched; the other fields start empty.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * Filled from currentWeather.updateTime, the same key WeatherCityManager stores per followed
	 * city in shared preferences.
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setWeatherText(String weatherText) {
		this.weatherText = weatherText;
	}

	public String getWeatherText() {
		return weatherText;
	}

	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}

	public String getWindPower() {
		return windPower;
	}

	public void setWindPower(String windPower) {
		this.windPower = windPower;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getFeelsLike() {
		return feelsLike;
	}

	public void setFeelsLike(String feelsLike) {
		this.feelsLike = feelsLike;
	}

	public String getAirPressure() {
		return airPressure;
	}

	public void setAirPressure(String airPressure) {
		this.airPressure = airPressure;
	}

	public void setUvIndex(String uvIndex) {
		this.uvIndex = uvIndex;
	}

	
}
