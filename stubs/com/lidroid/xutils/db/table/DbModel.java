package com.lidroid.xutils.db.table;

import java.util.HashMap;

/** Stand-in for xUtils 2 (not served by a registry): one row of a query, by column name. */
public class DbModel {
	private final HashMap<String, String> values = new HashMap<String, String>();

	public void add(String column, String value) {
		values.put(column, value);
	}

	public String getString(String column) {
		return values.get(column);
	}

	public int getInt(String column) {
		String value = values.get(column);
		return value == null ? 0 : Integer.parseInt(value);
	}
}
