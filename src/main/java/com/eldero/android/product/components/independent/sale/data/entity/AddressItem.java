/*
 * Serializable shipping address filled by AddressListCallback from each addresslist entry; each
 * field stays null when the JSON lacks that key.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressItem implements Serializable {

	private String id;
	private String name;
	private String phone;
	private String address;
	/**
	 * Stored as a string, which keeps any leading zeros.
	 */
	private String postcode;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getId() {
		return id;
	}
}
