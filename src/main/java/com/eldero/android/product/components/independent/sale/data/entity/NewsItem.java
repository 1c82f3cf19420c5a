/*
 * One order in the order list. It has ten string fields set by the parser, and five of them are
 * readable: title, orderId, time, number and allPrice.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

/**
 * 订单列表中的一条订单
 */
public class NewsItem {

	private String title;
	private String orderId;
	private String time;
	private String number;
	/**
	 * Can be set but has no getter; only allPrice is read back.
	 */
	private String price;
	private String allPrice;
	private String gid;
	/**
	 * The three is* flags are strings, not booleans, and none has a getter here.
	 */
	private String isGoodOverdue;
	private String isOrderOverdue;
	private String isGoodDelete;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setAllPrice(String allPrice) {
		this.allPrice = allPrice;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setIsGoodOverdue(String isGoodOverdue) {
		this.isGoodOverdue = isGoodOverdue;
	}

	public void setIsOrderOverdue(String isOrderOverdue) {
		this.isOrderOverdue = isOrderOverdue;
	}

	public void setIsGoodDelete(String isGoodDelete) {
		this.isGoodDelete = isGoodDelete;
	}

	public String getTitle() {
		return title;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getTime() {
		return time;
	}

	public String getNumber() {
		return number;
	}

	public String getAllPrice() {
		return allPrice;
	}
}
