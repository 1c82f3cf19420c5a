/*
 * Holds one subscription category as a row of the subscribeclassify table through xUtils
 * annotations; SubscribeParser.parseClassifies builds and saves these, and
 * SubscribeManager.loadClassifies reads them back sorted by orderid. Fields marked @Transient live
 * only in memory and are never written to the table.
 */
package com.eldero.android.product.components.base.subscribe.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

@Table(name = "subscribeclassify")
public class SubscribeClassifyEntity extends PlatformStub implements Serializable {
	
	/**
	 * Primary key; resources point back to a category by storing this value in their own classid
	 * column.
	 */
	@Id(column = "classid")
	private String classid = "";
	@Column(column = "classname")
	private String classname = "";
	/**
	 * Ascending sort key used by loadClassifies; 0 when the server omits it.
	 */
	@Column(column = "orderid")
	private int orderid = 0;
	@Column(column = "classbgcolor")
	private String classbgcolor = "";

	public String getClassid() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public int getOrderid() {
		return orderid;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public String getClassbgcolor() {
		return classbgcolor;
	}

	public void setClassbgcolor(String classbgcolor) {
		this.classbgcolor = classbgcolor;
	}
	
	//分类下的订阅数（显示在分类名后）
	@Transient
	private String subscribenum = "";
	public String getSubscribenum() {
		return subscribenum;
	}
	
	//是否为当前选中的分类
	@Transient
	private boolean selected = false;
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
