/*
 * Represents one row of the city table in weather.db: a city id with its name in several written
 * forms. When only a name is known, WeatherRequestHelper.queryWeatherByCity finds the row whose
 * cityname matches exactly and takes its cityid.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 天气城市码表对象
 */
@Table(name="city")
public class WeatherCityEntity extends PlatformStub implements Serializable {

	// 城市ID
	@Id(column = "cityid")
	private String cityid;
	// 城市名
	@Column(column = "cityname")
	private String cityName;
	// 拼音
	@Column(column = "spellname")
	private String spellName;
	// 城市首拼
	@Column(column = "firstletter")
	private String firstletter;
	// 城市简写
	@Column(column = "acronym")
	private String acronym;


	/**
	 * This id is the code passed to getWeatherUrl, as WeatherCityChooseEntity's cityid is.
	 */
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getSpellName() {
		return spellName;
	}
	public void setSpellName(String spellName) {
		this.spellName = spellName;
	}
	public String getFirstletter() {
		return firstletter;
	}
	public void setFirstletter(String firstletter) {
		this.firstletter = firstletter;
	}
	public String getAcronym() {
		return acronym;
	}
	public void setAcronym(String acronym) {
		this.acronym = acronym;
	}



}
