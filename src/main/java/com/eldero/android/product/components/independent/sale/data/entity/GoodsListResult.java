/*
 * Bundles the four lists from one goods-list response: categories, areas, sort options and goods.
 * Getters return the stored list objects, and any list never set stays null.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

import java.util.ArrayList;

/**
 * 商品列表接口返回的数据：分类、地区、排序和商品
 */
public class GoodsListResult {

	private ArrayList<ClassifyItem> classifyList;
	private ArrayList<AreaItem> areaList;
	private ArrayList<OrderItem> sortList;
	private ArrayList<GoodsItem> goodsList;

	public void setClassifyList(ArrayList<ClassifyItem> classifyList) {
		this.classifyList = classifyList;
	}

	public void setAreaList(ArrayList<AreaItem> areaList) {
		this.areaList = areaList;
	}

	public void setSortList(ArrayList<OrderItem> sortList) {
		this.sortList = sortList;
	}

	public void setGoodsList(ArrayList<GoodsItem> goodsList) {
		this.goodsList = goodsList;
	}

	public ArrayList<ClassifyItem> getClassifyItems() {
		return classifyList;
	}

	public ArrayList<AreaItem> getAreaItems() {
		return areaList;
	}

	/**
	 * Holds sort options as OrderItem, not orders.
	 */
	public ArrayList<OrderItem> getOrderItems() {
		return sortList;
	}

	public ArrayList<GoodsItem> getGoodsItems() {
		return goodsList;
	}
}
