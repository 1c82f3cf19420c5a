/*
 * Holds a list of names; this class has no setter for the field, which starts null.
 */
package com.eldero.android.product.components.independent.sale.data.entity;

import java.util.ArrayList;

/**
 * 名称列表
 */
public class NameListResult {

	private ArrayList<String> names;

	public ArrayList<String> getNames() {
		return names;
	}
}
