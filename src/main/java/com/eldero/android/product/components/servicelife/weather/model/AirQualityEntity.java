/*
 * Holds one air quality reading as text: index, grade, data source, PM2.5 and five free-text
 * fields. WeatherRequestHelper.queryWeather fills every field from the reply's airQuality object
 * and stores the result in a WeatherDataEntity. Being Serializable lets it travel inside that
 * larger object.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import java.io.Serializable;

/**
 * 空气质量对象
 */
public class AirQualityEntity implements Serializable {

	// 日期
	private String date = "20140802";
	// 空气质量指数
	private String aqi = "109";
	// 空气质量等级
	private String quality = "轻度污染";
	// 来源（即数据源）
	private String source = "PM25.in";
	// PM2.5
	private String pm25 = "59";
	/**
	 * These five fields start empty rather than null, so they can be read without a null check
	 * until a setter passes null.
	 */
	private String remark = "";
	private String detail = "";
	private String note = "";
	private String extra = "";
	private String tip = "";

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * The index is kept as a string, so parse it before comparing or sorting.
	 */
	public String getAqi() {
		return aqi;
	}

	public void setAqi(String aqi) {
		this.aqi = aqi;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPm25() {
		return pm25;
	}

	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
	


}
