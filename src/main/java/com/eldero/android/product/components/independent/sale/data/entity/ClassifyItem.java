/*
 * Id and name of one goods category, set through setClassifyId and setClassifyName and read with
 * getId and getName.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

/**
 * 商品分类
 */
public class ClassifyItem {

	private String id;
	private String name;

	public void setClassifyId(String id) {
		this.id = id;
	}

	public void setClassifyName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
