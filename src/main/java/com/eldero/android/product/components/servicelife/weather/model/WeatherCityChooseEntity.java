/*
 * Maps one followed city to a row of the cityedit table in weather.db through the xUtils
 * annotations. WeatherCityManager saves, finds, updates and deletes these rows by cityid, and
 * fills in the picture link and the temperatures from each city's weather reply.
 */
package com.eldero.android.product.components.servicelife.weather.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 关注城市的保存类
 */
@Table(name="cityedit")
public class WeatherCityChooseEntity extends PlatformStub implements Serializable{
	
	/**
	 * Primary key. isChosen and the weather update look a row up by it, and removeCity deletes a
	 * row by it.
	 */
	@Id(column = "cityid")
	private String cityid;			// 城市ID
	@Column(column = "cityname")
	private String cityName;		// 城市名
	@Column(column = "picurl")
	private String picurl;			// 天气状况图片链接
	@Column(column = "maxtemp")
	private String maxtemp;			// 最高气温
	@Column(column = "mintemp")
	private String mintemp;			// 最低气温
	
	
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getMaxtemp() {
		return maxtemp;
	}
	public void setMaxtemp(String maxtemp) {
		this.maxtemp = maxtemp;
	}
	public String getMintemp() {
		return mintemp;
	}
	public void setMintemp(String mintemp) {
		this.mintemp = mintemp;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	
	

}
