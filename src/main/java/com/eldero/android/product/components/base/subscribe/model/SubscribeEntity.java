/*
 * Describes one subscribable resource stored in the subscribeinfo table. parseResources replaces
 * the whole table with rows built from the server's resource array. loadResources reads one
 * category's rows and marks each as subscribed or not, and loadMySubscribe joins these rows with
 * my_subscribelist entries. Persisted columns come from the server, while @Transient fields are
 * filled in memory and are lost whenever rows are reloaded.
 */
package com.eldero.android.product.components.base.subscribe.model;

import android.graphics.Bitmap;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

@Table(name = "subscribeinfo")
public class SubscribeEntity extends PlatformStub implements Serializable {
	
	/**
	 * Primary key, and also the key of the matching my_subscribelist row, which is how
	 * isSubscribed and loadMySubscribe link the two tables.
	 */
	@Id(column = "resourceid")
	private String resourceId = "";
	@Column(column = "resourcename")
	private String resourceName = "";
	@Column(column = "resourcetype")
	private String resourceType = "";
	@Column(column = "commontype")
	private String commonType = "";
	@Column(column = "hudongtype")
	private String hudongType = "";
	@Column(column = "hudongurl")
	private String hudongUrl = "";
	@Column(column = "cateimgurl")
	private String cateimgUrl = "";
	@Column(column = "islogin")
	private String islogin = "";
	/**
	 * Ascending sort key within a category in loadResources; 0 when the server omits it.
	 */
	@Column(column = "orderid")
	private int orderid;
	@Column(column = "bannerid")
	private String bannerid = "";
	@Column(column = "parid")
	private String parid = "";
	/**
	 * Maps to the classid column, which loadResources filters on to list one category's resources.
	 */
	@Column(column = "classid")
	private String channelid = "";
	@Column(column = "weibotype")
	private String weibotype = "";
	/**
	 * Integer taken from the server's issearch key, 0 when absent.
	 */
	@Column(column = "issearch")
	private int issearch;
	
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public String getResourceName() {
		return resourceName;
	}
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}
	public String getResourceType() {
		return resourceType;
	}
	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}
	public String getCommonType() {
		return commonType;
	}
	public void setCommonType(String commonType) {
		this.commonType = commonType;
	}
	public String getHudongType() {
		return hudongType;
	}
	public void setHudongType(String hudongType) {
		this.hudongType = hudongType;
	}
	public String getHudongUrl() {
		return hudongUrl;
	}
	public void setHudongUrl(String hudongUrl) {
		this.hudongUrl = hudongUrl;
	}
	public String getCateimgUrl() {
		return cateimgUrl;
	}
	public void setCateimgUrl(String cateimgUrl) {
		this.cateimgUrl = cateimgUrl;
	}
	public String getIslogin() {
		return islogin;
	}
	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}
	public int getOrderid() {
		return orderid;
	}
	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}
	public String getBannerid() {
		return bannerid;
	}
	public void setBannerid(String bannerid) {
		this.bannerid = bannerid;
	}
	public String getParid() {
		return parid;
	}
	public void setParid(String parid) {
		this.parid = parid;
	}
	public String getChannelid() {
		return channelid;
	}
	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
	public String getWeibotype() {
		return weibotype;
	}
	public void setWeibotype(String weibotype) {
		this.weibotype = weibotype;
	}
	
	//是否已订阅
	@Transient
	private boolean isSubscribed = false;
	/**
	 * Set only by loadResources, from whether a my_subscribelist row exists; a freshly parsed
	 * entity reads false.
	 */
	public boolean isSubscribed() {
		return isSubscribed;
	}
	public void setSubscribed(boolean isSubscribed) {
		this.isSubscribed = isSubscribed;
	}
	
	//已订阅节点中的置顶排序
	@Transient
	private int topid;
	/**
	 * Copied from the my_subscribelist row by loadMySubscribe; stays 0 on entities loaded any
	 * other way.
	 */
	public int getTopid() {
		return topid;
	}
	public void setTopid(int topid) {
		this.topid = topid;
	}
	public int getIssearch() {
		return issearch;
	}
	public void setIssearch(int issearch) {
		this.issearch = issearch;
	}
	
	//资源简介
	@Transient
	private String resourceInfo = "";
	public String getResourceInfo() {
		return resourceInfo;
	}
	
	//已加载的资源图标
	@Transient
	private Bitmap bitmap;
	/**
	 * Not persisted; null until some caller sets it.
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
}
