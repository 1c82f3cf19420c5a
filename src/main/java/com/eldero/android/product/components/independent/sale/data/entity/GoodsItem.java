/*
 * One goods row in the list. It has ten string fields set by the parser, and only id, name,
 * company name, thumbnail, sale price and market price have getters.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

/**
 * 商品列表中的一件商品
 */
public class GoodsItem {

	private String gid;
	private String name;
	private String companyName;
	private String subject;
	private String thumb;
	/**
	 * marketPrice and salePrice are read separately, while price, subject, endDate and standard
	 * can be set but not read back.
	 */
	private String marketPrice;
	private String salePrice;
	private String price;
	private String endDate;
	private String standard;

	/**
	 * Stores into gid, which is read with getGid.
	 */
	public void setGoodsId(String gid) {
		this.gid = gid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getGid() {
		return gid;
	}

	public String getName() {
		return name;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getThumb() {
		return thumb;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}
}
