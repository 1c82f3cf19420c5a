/*
 * Id and name of one goods sort option, set through setSortId and setSortName; it does not
 * describe an order.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

/**
 * 商品排序方式
 */
public class OrderItem {

	private String id;
	private String name;

	public void setSortId(String id) {
		this.id = id;
	}

	public void setSortName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
