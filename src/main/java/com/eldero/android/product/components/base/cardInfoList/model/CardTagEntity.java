/*
 * Database-mapped card tag in table card_tag that also travels inside CardListItem. onSuccess
 * fills every field from JSON. saveCardTag stores only the resource id, tag id and showtype,
 * matching rows on the resource id and tag id pair.
 */
package com.eldero.android.product.components.base.cardInfoList.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 
 * 自定义卡片
 * 
 */
@Table(name = "card_tag")
public class CardTagEntity extends PlatformStub implements Serializable{
	
	/**
	 * Primary key in column tid. The JSON parser never sets it, so it is 0 on entities built in
	 * onSuccess.
	 */
	@Id(column = "tid")
	private int tid;
    @Column(column = "resourceid")
    private String resourceid;
    @Column(column = "resname")
    private String resname;
    @Column(column = "tagid")
    private String tagid;
    @Column(column = "tagname")
    private String tagname;
    @Column(column = "time")
    private String time;
    @Column(column = "orderid")
    private int orderid;
    /**
     * In buildCardList, 0 gives one card per info entry and 1 gives groups of five per card. Any
     * other value produces no cards.
     */
    @Column(column = "showtype")
    private int showtype;

	public String getResourceid() {
		return resourceid;
	}

	public void setResourceid(String resourceid) {
		this.resourceid = resourceid;
	}

	public String getResname() {
		return resname;
	}

	public void setResname(String resname) {
		this.resname = resname;
	}

	public String getTagid() {
		return tagid;
	}

	public void setTagid(String tagid) {
		this.tagid = tagid;
	}

	public String getTagname() {
		return tagname;
	}

	public void setTagname(String tagname) {
		this.tagname = tagname;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getOrderid() {
		return orderid;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public int getTid() {
		return tid;
	}

	public void setShowtype(int showtype) {
		this.showtype = showtype;
	}

	public int getShowtype() {
		return showtype;
	}
	
	
}
