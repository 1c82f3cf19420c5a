package com.lidroid.xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for xUtils 2 (not served by a registry): the WHERE clause of a query, with its arguments. */
public class WhereBuilder {
	private final StringBuilder clause = new StringBuilder();
	final List<Object> args = new ArrayList<Object>();

	public static WhereBuilder b() {
		return new WhereBuilder();
	}

	public static WhereBuilder b(String column, String op, Object value) {
		return new WhereBuilder().append(null, column, op, value);
	}

	public WhereBuilder and(String column, String op, Object value) {
		return append("AND", column, op, value);
	}

	private WhereBuilder append(String join, String column, String op, Object value) {
		if (clause.length() > 0) {
			clause.append(' ').append(join).append(' ');
		}
		clause.append('"').append(column).append("\" ").append(op).append(' ');
		if (value == null) {
			clause.setLength(clause.length() - op.length() - 1);
			clause.append("=".equals(op) ? "IS NULL" : "IS NOT NULL");
		} else if (value.getClass().isArray() || value instanceof Iterable) {
			List<Object> values = new ArrayList<Object>();
			if (value instanceof Iterable) {
				for (Object item : (Iterable<?>) value) {
					values.add(item);
				}
			} else {
				for (int i = 0; i < Array.getLength(value); i++) {
					values.add(Array.get(value, i));
				}
			}
			if (op.trim().toLowerCase().endsWith("between")) {
				clause.append("? AND ?");
			} else {
				clause.append('(');
				for (int i = 0; i < values.size(); i++) {
					clause.append(i == 0 ? "?" : ",?");
				}
				clause.append(')');
			}
			args.addAll(values);
		} else {
			clause.append('?');
			args.add(value);
		}
		return this;
	}

	public int getWhereItemSize() {
		return args.size();
	}

	@Override
	public String toString() {
		// The clause holds ? marks whose values are in args. In xUtils 2, toString writes the
		// values into the clause itself.
		return clause.toString();
	}
}
