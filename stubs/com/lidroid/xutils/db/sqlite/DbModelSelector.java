package com.lidroid.xutils.db.sqlite;

/** Stand-in for xUtils 2 (not served by a registry): a query for some columns of an entity's table. */
public class DbModelSelector {
	final Selector selector;
	final String[] columns;

	DbModelSelector(Selector selector, String[] columns) {
		this.selector = selector;
		this.columns = columns;
	}

	public Selector getSelector() {
		return selector;
	}

	public String toSql(String tableName) {
		StringBuilder names = new StringBuilder();
		for (String column : columns) {
			names.append(names.length() == 0 ? "" : ", ").append(column);
		}
		return selector.toSql(tableName, names.length() == 0 ? "*" : names.toString());
	}
}
