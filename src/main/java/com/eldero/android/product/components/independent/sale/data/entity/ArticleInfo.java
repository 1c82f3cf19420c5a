/*
 * Serializable goods detail whose getters often differ from their fields: getStock returns
 * inventory, getTitle name, getPickupPlace address, getPrice oldPrice and getDeliveryType mode.
 * Reading code must follow that mapping.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

import java.io.Serializable;

/**
 * 商品详情
 */
public class ArticleInfo implements Serializable {

	/**
	 * Every field starts null, so each getter returns null until the parser calls its setter.
	 */
	private String picBig;
	private String salesNum;
	private String name;
	private String subject;
	private String tuwenUrl;
	private String mode;
	private String qyName;
	private String address;
	private String tel;
	/**
	 * Returned by getSalePrice, while getPrice returns oldPrice.
	 */
	private String salePrice;
	private String oldPrice;
	private String content;
	/**
	 * Stock count kept as text, so callers parse it before comparing.
	 */
	private String inventory;
	/**
	 * Stored as received; no date format is checked here.
	 */
	private String endTime;

	public void setPicBig(String picBig) {
		this.picBig = picBig;
	}

	public void setSalesNum(String salesNum) {
		this.salesNum = salesNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTuwenUrl(String tuwenUrl) {
		this.tuwenUrl = tuwenUrl;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setQyName(String qyName) {
		this.qyName = qyName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setInventory(String inventory) {
		this.inventory = inventory;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStock() {
		return inventory;
	}

	public String getTitle() {
		return name;
	}

	public String getPickupPlace() {
		return address;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public String getPrice() {
		return oldPrice;
	}

	public String getDeliveryType() {
		return mode;
	}

	public String getPicBig() {
		return picBig;
	}

	public String getSubject() {
		return subject;
	}

	public String getSalesNum() {
		return salesNum;
	}

	public String getQyName() {
		return qyName;
	}

	public String getTel() {
		return tel;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getTuwenUrl() {
		return tuwenUrl;
	}

	public String getContent() {
		return content;
	}
}
