/*
 * Id and name of a goods region, set through setAreaId and setAreaName and read with plain getId
 * and getName.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

/**
 * 商品所在地区
 */
public class AreaItem {

	private String id;
	private String name;

	public void setAreaId(String id) {
		this.id = id;
	}

	public void setAreaName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
