/*
 * Holds one channel both as a row of the "channels" database table, with each field mapped to a
 * column by its annotation, and as a Serializable object. IndexFrameJsonParser fills these objects
 * from the server reply and saves the list, and IndexFrameLoadThread reads all rows back. Every
 * String field starts as "" and every int field as 0 except channeltype, so an object that is
 * built but never filled has no null strings.
 */
package com.eldero.android.product.components.base.indexFrame.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 频道数据
 **/
@Table(name = "channels")
public class IndexFrameEntity extends PlatformStub implements Serializable {
	/**
	 * Primary key of the table; the parser fills it from the reply's "id" value.
	 */
	@Id(column = "id")
	private String id = "";
	@Column(column = "name")
	private String name = "";
	@Column(column = "type")
	private String type = "";
	/**
	 * Defaults to 2, the same fallback the parser uses when a channel omits "channeltype".
	 */
	@Column(column = "channeltype")
	private int channeltype = 2;
	@Column(column = "coltype")
	private String coltype = "";
	@Column(column = "commontype")
	private String commontype = "";
	/**
	 * Filled from the lowercase key "hudongtype" in the reply while the column keeps the
	 * mixed-case name; the same holds for hudongUrl.
	 */
	@Column(column = "hudongType")
	private String hudongType = "";
	@Column(column = "hudongUrl")
	private String hudongUrl = "";
	/**
	 * Public while the other fields are private, so it can be read and written directly as well as
	 * through its getter and setter.
	 */
	@Column(column = "firstPic")
	public String firstPic = "";
	@Column(column = "islogin")
	private String islogin = "";
	@Column(column = "bannerid")
	private String bannerid = "";
	@Column(column = "orderid")
	private int orderid;
	@Column(column = "havenew")
	private String havenew = "";
	@Column(column = "weibotype")
	private String weibotype = "";
	@Column(column = "issearch")
	private int issearch;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getChanneltype() {
		return channeltype;
	}

	public void setChanneltype(int channeltype) {
		this.channeltype = channeltype;
	}

	public String getColtype() {
		return coltype;
	}

	public void setColtype(String coltype) {
		this.coltype = coltype;
	}

	public String getCommontype() {
		return commontype;
	}

	public void setCommontype(String commontype) {
		this.commontype = commontype;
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

	public String getFirstPic() {
		return firstPic;
	}

	public void setFirstPic(String firstPic) {
		this.firstPic = firstPic;
	}

	public String getIslogin() {
		return islogin;
	}

	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}

	public String getBannerid() {
		return bannerid;
	}

	public void setBannerid(String bannerid) {
		this.bannerid = bannerid;
	}

	public int getOrderid() {
		return orderid;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public String getHavenew() {
		return havenew;
	}

	public void setHavenew(String havenew) {
		this.havenew = havenew;
	}

	public String getWeibotype() {
		return weibotype;
	}

	public void setWeibotype(String weibotype) {
		this.weibotype = weibotype;
	}

	public int getIssearch() {
		return issearch;
	}

	public void setIssearch(int issearch) {
		this.issearch = issearch;
	}



}
