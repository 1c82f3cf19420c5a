/*
 * Marks one resource as subscribed, with one row per resourceid in my_subscribelist. Rows are
 * added by toggles and parseMySubscribe, removed by unsubscribe or clearMySubscribe, and ordered
 * by topid then oprtime in loadMySubscribe.
 */
package com.eldero.android.product.components.base.subscribe.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "my_subscribelist")
public class SubscribeMyEntity extends PlatformStub implements Serializable {
	
	@Id(column = "resourceid")
	private String resourceId = "";
	@Column(column = "oprtime")
	private String oprtime = "";	//时间戳，表示订阅和置顶的先后排序
	/**
	 * Stays 0 unless set through saveTopSubscribe.
	 */
	@Column(column = "topid")
	private int topid;	//置顶编号
	
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public String getOprtime() {
		return oprtime;
	}
	public void setOprtime(String oprtime) {
		this.oprtime = oprtime;
	}
	public int getTopid() {
		return topid;
	}
	public void setTopid(int topid) {
		this.topid = topid;
	}
	
}
