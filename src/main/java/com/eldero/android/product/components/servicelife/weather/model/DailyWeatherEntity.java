/*
 * Describes one forecast day as display text: temperature range, weather, wind, weekday, date,
 * remark and tip. queryWeather builds one instance per element of the dailyList array, in array
 * order, and sets all seven fields with optString. Each sample default is therefore replaced, by
 * an empty string when a key is missing.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import java.io.Serializable;

/**
 * 每日天气状况对象
 */
public class DailyWeatherEntity implements Serializable {
	// 温度
	private String temperature = "28℃~36℃";
	// 天气
	private String weather = "晴转多云";
	// 备注（如果有）
	private String remark = "";
	// 提示（如果有）
	private String tip = "";
	// 风向
	private String wind = "南风3-4级";
	// 周几
	private String week = "周一";
	// 日期
	private String date = "20140804";

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getWeek() {
		return week;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public void setDate(String date) {
		this.date = date;
	}



}
