package com.lidroid.xutils.db.sqlite;

/** Stand-in for xUtils 2 (not served by a registry): a query on an entity's table. */
public class Selector {
	final Class<?> entityType;
	WhereBuilder where;
	String orderBy;
	int limit = -1;
	int offset;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public Selector where(String column, String op, Object value) {
		where = WhereBuilder.b(column, op, value);
		return this;
	}

	public Selector where(WhereBuilder whereBuilder) {
		where = whereBuilder;
		return this;
	}

	public Selector and(String column, String op, Object value) {
		where = where == null ? WhereBuilder.b(column, op, value) : where.and(column, op, value);
		return this;
	}

	public Selector orderBy(String column) {
		return orderBy(column, false);
	}

	public Selector orderBy(String column, boolean desc) {
		// 一个列名加引号；"topid desc, oprtime" 这样的排序子句照原样（如 xUtils）
		String term = column.matches("\\w+") ? "\"" + column + "\"" : column;
		orderBy = (orderBy == null ? "" : orderBy + ", ") + term + (desc ? " DESC" : "");
		return this;
	}

	public Selector limit(int limit) {
		this.limit = limit;
		return this;
	}

	public Selector offset(int offset) {
		this.offset = offset;
		return this;
	}

	public DbModelSelector select(String... columns) {
		return new DbModelSelector(this, columns);
	}

	String toSql(String tableName, String columns) {
		StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM \"").append(tableName).append('"');
		if (where != null && where.toString().length() > 0) {
			sql.append(" WHERE ").append(where);
		}
		if (orderBy != null) {
			sql.append(" ORDER BY ").append(orderBy);
		}
		// Only a negative limit drops the clause here, so limit(0) gives "LIMIT 0" and no rows. In
		// xUtils 2 a limit of 0 means no limit at all.
		if (limit >= 0) {
			sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
		}
		return sql.toString();
	}

	public String[] getArgs() {
		String[] args = new String[where == null ? 0 : where.args.size()];
		for (int i = 0; i < args.length; i++) {
			Object arg = where.args.get(i);
			args[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
		}
		return args;
	}

	public String toSql(String tableName) {
		return toSql(tableName, "*");
	}
}
