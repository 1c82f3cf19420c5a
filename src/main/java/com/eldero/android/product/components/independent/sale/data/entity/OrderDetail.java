/*
 * Order detail with nineteen string fields set by the parser. Many getters rename their field:
 * getOrderTime returns time, getImageUrl picture, getCount number, getTotalPrice allPrice,
 * getAddress place, getDeliveryType express, getPayState state, getExpired isOrderOverdue and
 * getPayable alipay.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

/**
 * 订单详情
 */
public class OrderDetail {

	private String subtext;
	private String phone;
	/**
	 * standard, postcode and isGoodOverdue can be set but have no getter.
	 */
	private String standard;
	private String number;
	private String postcode;
	private String express;
	private String picture;
	private String time;
	private String title;
	private String price;
	private String isOrderOverdue;
	private String alipay;
	private String name;
	private String isGoodOverdue;
	private String gid;
	private String allPrice;
	private String orderId;
	private String place;
	private String state;

	public void setSubtext(String subtext) {
		this.subtext = subtext;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setIsOrderOverdue(String isOrderOverdue) {
		this.isOrderOverdue = isOrderOverdue;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIsGoodOverdue(String isGoodOverdue) {
		this.isGoodOverdue = isGoodOverdue;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setAllPrice(String allPrice) {
		this.allPrice = allPrice;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getOrderTime() {
		return time;
	}

	public String getImageUrl() {
		return picture;
	}

	public String getTitle() {
		return title;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * Returns the quantity text, unrelated to any adapter count.
	 */
	public String getCount() {
		return number;
	}

	public String getTotalPrice() {
		return allPrice;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return place;
	}

	public String getDeliveryType() {
		return express;
	}

	public String getPayState() {
		return state;
	}

	/**
	 * Exposes the order's overdue flag only; the goods overdue flag is not readable.
	 */
	public String getExpired() {
		return isOrderOverdue;
	}

	public String getPayable() {
		return alipay;
	}

	public String getSubtext() {
		return subtext;
	}

	public String getGid() {
		return gid;
	}
}
