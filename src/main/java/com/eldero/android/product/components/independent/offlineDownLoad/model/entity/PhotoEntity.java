/*
 * Plain key/value pair of text for one image in the photo viewer; both fields start empty rather
 * than null.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.model.entity;

/**
 * 图片浏览中一张图的文字
 */
public class PhotoEntity {
	private String key = "";
	private String value = "";

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
