package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for xUtils 2's DbUtils (not served by a registry): a small SQLite ORM. An entity's
 * table is its {@link Table} name; every field that is not static, {@link Transient} or of a
 * type SQLite can't hold is a column, named by {@link Column}; the key is the {@link Id} field
 * (or a field named id), numbered by SQLite when it is an integer. Tables are made on first use.
 */
public class DbUtils {
	private static final HashMap<String, DbUtils> instances = new HashMap<String, DbUtils>();
	private final SQLiteDatabase database;
	private boolean debug;
	private boolean allowTransaction;

	public interface DbUpgradeListener {
		void onUpgrade(DbUtils db, int oldVersion, int newVersion);
	}

	private DbUtils(Context context, String dbName, int dbVersion, final DbUpgradeListener listener) {
		database = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, dbVersion) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// With no listener a version change runs nothing and keeps every table, while
				// xUtils 2 drops the database's tables in that case. onDowngrade is not
				// overridden, so SQLiteOpenHelper throws when the version goes down.
				if (listener != null) {
					listener.onUpgrade(DbUtils.this, oldVersion, newVersion);
				}
			}
		}.getWritableDatabase();
	}

	public static DbUtils create(Context context) {
		return create(context, "xUtils.db", 1, null);
	}

	public static DbUtils create(Context context, String dbName) {
		return create(context, dbName, 1, null);
	}

	public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
		String path = context.getDatabasePath(dbName).getAbsolutePath();
		DbUtils db = instances.get(path);
		// A later create call for an open database ignores its version and listener. xUtils 2
		// compares the version on every create call and runs the upgrade there.
		if (db == null || !db.database.isOpen()) {
			db = new DbUtils(context, dbName, dbVersion, listener);
			instances.put(path, db);
		}
		return db;
	}

	public DbUtils configDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	// ---- queries ----

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		EntityTable table = EntityTable.of(selector.getEntityType());
		if (!tableExists(table)) {
			return null;
		}
		ArrayList<T> result = new ArrayList<T>();
		Cursor cursor = query(selector.toSql(table.name), selector.getArgs());
		try {
			while (cursor.moveToNext()) {
				result.add((T) table.read(cursor));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public <T> T findFirst(Selector selector) throws DbException {
		List<Object> all = findAll(selector.limit(1));
		return all == null || all.isEmpty() ? null : (T) all.get(0);
	}

	public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
		EntityTable table = EntityTable.of(entityType);
		return findFirst(Selector.from(entityType).where(table.id.name, "=", idValue));
	}

	public DbModel findDbModelFirst(DbModelSelector selector) throws DbException {
		EntityTable table = EntityTable.of(selector.getSelector().getEntityType());
		if (!tableExists(table)) {
			return null;
		}
		Cursor cursor = query(selector.toSql(table.name), selector.getSelector().getArgs());
		try {
			if (!cursor.moveToNext()) {
				return null;
			}
			DbModel model = new DbModel();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				model.add(cursor.getColumnName(i), cursor.getString(i));
			}
			return model;
		} finally {
			cursor.close();
		}
	}

	// ---- writes ----

	public void save(Object entity) throws DbException {
		insert(entity, "INSERT");
	}

	public void saveOrUpdate(Object entity) throws DbException {
		insert(entity, "INSERT OR REPLACE");
	}

	public void saveAll(List<?> entities) throws DbException {
		inTransaction(entities, "INSERT");
	}

	public void saveOrUpdateAll(List<?> entities) throws DbException {
		inTransaction(entities, "INSERT OR REPLACE");
	}

	public void update(Object entity, String... columns) throws DbException {
		EntityTable table = EntityTable.of(entity.getClass());
		createTableIfNotExist(table);
		ContentValues values = table.values(entity, false);
		if (columns != null && columns.length > 0) {
			ContentValues chosen = new ContentValues();
			for (String column : columns) {
				chosen.put(column, values.getAsString(column));
			}
			values = chosen;
		}
		try {
			database.update(quote(table.name), values, quote(table.id.name) + "=?", new String[]{String.valueOf(table.id.get(entity))});
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void delete(Object entity) throws DbException {
		EntityTable table = EntityTable.of(entity.getClass());
		deleteById(entity.getClass(), table.id.get(entity));
	}

	public void deleteById(Class<?> entityType, Object idValue) throws DbException {
		delete(entityType, WhereBuilder.b(EntityTable.of(entityType).id.name, "=", idValue));
	}

	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		EntityTable table = EntityTable.of(entityType);
		if (!tableExists(table)) {
			return;
		}
		String[] args = Selector.from(entityType).where(whereBuilder).getArgs();
		try {
			database.delete(quote(table.name), whereBuilder == null ? null : whereBuilder.toString(), args);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		delete(entityType, null);
	}

	// ---- inner work ----

	private void inTransaction(List<?> entities, String verb) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		if (allowTransaction) {
			database.beginTransaction();
		}
		try {
			for (Object entity : entities) {
				insert(entity, verb);
			}
			if (allowTransaction) {
				database.setTransactionSuccessful();
			}
		} finally {
			if (allowTransaction) {
				database.endTransaction();
			}
		}
	}

	private void insert(Object entity, String verb) throws DbException {
		EntityTable table = EntityTable.of(entity.getClass());
		createTableIfNotExist(table);
		ContentValues values = table.values(entity, true);
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		Object[] args = new Object[values.size()];
		int i = 0;
		for (Map.Entry<String, Object> entry : values.valueSet()) {
			names.append(i == 0 ? "" : ",").append(quote(entry.getKey()));
			marks.append(i == 0 ? "?" : ",?");
			args[i++] = entry.getValue();
		}
		String sql = verb + " INTO " + quote(table.name) + " (" + names + ") VALUES (" + marks + ")";
		log(sql);
		try {
			database.execSQL(sql, args);
			// This runs for save and saveAll as well, so they also write the new SQLite row id
			// back into the entity. In xUtils 2 only the binding-id saves and saveOrUpdate do
			// that, and plain save leaves the key field as it was.
			if (table.id.autoIncrement && ((Number) table.id.get(entity)).longValue() == 0) {
				Cursor cursor = database.rawQuery("SELECT last_insert_rowid()", null);
				try {
					if (cursor.moveToNext()) {
						table.id.set(entity, cursor.getLong(0));
					}
				} finally {
					cursor.close();
				}
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private Cursor query(String sql, String[] args) throws DbException {
		log(sql);
		try {
			return database.rawQuery(sql, args);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private boolean tableExists(EntityTable table) {
		Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table.name});
		try {
			return cursor.moveToNext();
		} finally {
			cursor.close();
		}
	}

	private void createTableIfNotExist(EntityTable table) throws DbException {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
		sql.append(quote(table.id.name)).append(table.id.autoIncrement ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " " + table.id.sqlType + " PRIMARY KEY");
		for (ColumnField column : table.columns.values()) {
			if (column != table.id) {
				sql.append(", ").append(quote(column.name)).append(' ').append(column.sqlType);
			}
		}
		sql.append(')');
		log(sql.toString());
		try {
			database.execSQL(sql.toString());
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private void log(String sql) {
		if (debug) {
			Log.d("DbUtils", sql);
		}
	}

	private static String quote(String name) {
		return "\"" + name + "\"";
	}

	/** One entity class mapped to its table. */
	private static class EntityTable {
		private static final HashMap<Class<?>, EntityTable> tables = new HashMap<Class<?>, EntityTable>();
		final Class<?> type;
		final String name;
		final LinkedHashMap<String, ColumnField> columns = new LinkedHashMap<String, ColumnField>();
		ColumnField id;

		static synchronized EntityTable of(Class<?> type) throws DbException {
			EntityTable table = tables.get(type);
			if (table == null) {
				table = new EntityTable(type);
				tables.put(type, table);
			}
			return table;
		}

		private EntityTable(Class<?> type) throws DbException {
			this.type = type;
			Table tableAnnotation = type.getAnnotation(Table.class);
			name = tableAnnotation != null && tableAnnotation.name().length() > 0 ? tableAnnotation.name() : type.getName().replace('.', '_');
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					String sqlType = sqlType(field.getType());
					if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Transient.class)
							|| sqlType == null || field.isSynthetic()) {
						continue;
					}
					ColumnField column = new ColumnField(field, sqlType);
					if (!columns.containsKey(column.name)) {
						columns.put(column.name, column);
					}
					if (field.isAnnotationPresent(Id.class) || (id == null && ("id".equals(field.getName()) || "_id".equals(field.getName())))) {
						id = column;
					}
				}
			}
			if (id == null) {
				throw new DbException(new IllegalArgumentException("no id in " + type.getName()));
			}
			Class<?> idType = id.field.getType();
			id.autoIncrement = idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class;
		}

		ContentValues values(Object entity, boolean forInsert) throws DbException {
			ContentValues values = new ContentValues();
			for (ColumnField column : columns.values()) {
				Object value = column.get(entity);
				if (column == id && column.autoIncrement && forInsert && ((Number) value).longValue() == 0) {
					continue;
				}
				if (value == null) {
					values.putNull(column.name);
				} else if (value instanceof Boolean) {
					values.put(column.name, (Boolean) value ? 1 : 0);
				} else if (value instanceof Date) {
					values.put(column.name, ((Date) value).getTime());
				} else if (value instanceof Double || value instanceof Float) {
					values.put(column.name, ((Number) value).doubleValue());
				} else if (value instanceof Number) {
					values.put(column.name, ((Number) value).longValue());
				} else if (value instanceof byte[]) {
					values.put(column.name, (byte[]) value);
				} else {
					values.put(column.name, value.toString());
				}
			}
			return values;
		}

		Object read(Cursor cursor) throws DbException {
			try {
				Constructor<?> constructor = type.getDeclaredConstructor();
				constructor.setAccessible(true);
				Object entity = constructor.newInstance();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					ColumnField column = columns.get(cursor.getColumnName(i));
					if (column != null && !cursor.isNull(i)) {
						column.set(entity, column.read(cursor, i));
					}
				}
				return entity;
			} catch (DbException e) {
				throw e;
			} catch (Exception e) {
				throw new DbException(e);
			}
		}

		private static String sqlType(Class<?> t) {
			if (t == String.class || t == char.class || t == Character.class) {
				return "TEXT";
			}
			if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
					|| t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
					|| t == Boolean.class || Date.class.isAssignableFrom(t)) {
				return "INTEGER";
			}
			if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
				return "REAL";
			}
			return t == byte[].class ? "BLOB" : null;
		}
	}

	/** One field mapped to its column. */
	private static class ColumnField {
		final Field field;
		final String name;
		final String sqlType;
		boolean autoIncrement;

		ColumnField(Field field, String sqlType) {
			this.field = field;
			this.sqlType = sqlType;
			field.setAccessible(true);
			Column column = field.getAnnotation(Column.class);
			Id id = field.getAnnotation(Id.class);
			if (column != null && column.column().length() > 0) {
				name = column.column();
			} else if (id != null && id.column().length() > 0) {
				name = id.column();
			} else {
				name = field.getName();
			}
		}

		Object get(Object entity) throws DbException {
			try {
				return field.get(entity);
			} catch (IllegalAccessException e) {
				throw new DbException(e);
			}
		}

		void set(Object entity, Object value) throws DbException {
			try {
				Class<?> t = field.getType();
				if (value instanceof Long) {
					long n = (Long) value;
					if (t == int.class || t == Integer.class) {
						value = (int) n;
					} else if (t == short.class || t == Short.class) {
						value = (short) n;
					} else if (t == byte.class || t == Byte.class) {
						value = (byte) n;
					} else if (t == boolean.class || t == Boolean.class) {
						value = n != 0;
					} else if (Date.class.isAssignableFrom(t)) {
						value = new Date(n);
					}
				} else if (value instanceof Double && (t == float.class || t == Float.class)) {
					value = ((Double) value).floatValue();
				} else if (value instanceof String && (t == char.class || t == Character.class)) {
					value = ((String) value).length() > 0 ? ((String) value).charAt(0) : '\0';
				}
				field.set(entity, value);
			} catch (IllegalAccessException e) {
				throw new DbException(e);
			}
		}

		Object read(Cursor cursor, int index) {
			if ("TEXT".equals(sqlType)) {
				return cursor.getString(index);
			}
			if ("REAL".equals(sqlType)) {
				return cursor.getDouble(index);
			}
			return "BLOB".equals(sqlType) ? cursor.getBlob(index) : (Object) cursor.getLong(index);
		}
	}
}
