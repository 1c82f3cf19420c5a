/*
 * Thin access layer over SQLiteOpenHelper for the offline tables: each query, insert or update
 * opens the writable database, keeps it in a field and runs one call on it, while subclasses
 * supply onCreate and onUpgrade.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.db;

import a.does.not.Exists2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.ali.fixHelper;

public abstract class OfflineSqliteHelper extends SQLiteOpenHelper {

	private SQLiteDatabase database;

	static {
		fixHelper.fixfunc(new int[]{389, 390, 391, 392, 393, 394});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public OfflineSqliteHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);

	}

	/**
	 * Returns every row with the named columns, or all columns when columns is null; the caller
	 * must close the cursor.
	 */
	public Cursor query(String table, String[] columns) {
		return query(table, columns, null, null, null, null, null, null);
	}

	public Cursor query(String table, String[] columns,
							   String selection, String[] selectionArgs, String groupBy,
							   String having, String orderBy, String limit) {
		database = getWritableDatabase();
		return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
	}

	public Cursor query(String table, String[] columns,
							   String selection, String[] selectionArgs, String groupBy,
							   String having, String orderBy) {
		return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
	}

	// 插入，主键相同时替换
	public long insertOrReplace(String table, String nullColumnHack,
							  ContentValues values) {
		database = getWritableDatabase();
		// With CONFLICT_REPLACE a row whose key already exists is removed and the new row inserted
		// in its place, so columns absent from values fall back to their defaults; the result is
		// the new row id, or -1 on failure.
		return database.insertWithOnConflict(table, nullColumnHack, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public long update(String table, ContentValues values,
							  String whereClause, String[] whereArgs) {
		database = getWritableDatabase();
		// Returns the number of rows changed; a null whereClause updates every row.
		return database.update(table, values, whereClause, whereArgs);
	}
}
