/*
 * Name and code of one region at province, city or county level; despite the class name it holds
 * no goods data.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

/**
 * 省、市、区县中的一个地域
 */
public class Goods {

	private String area;
	private String areaCode;

	public void setArea(String area) {
		this.area = area;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getArea() {
		return area;
	}

	public String getAreaCode() {
		return areaCode;
	}
}
