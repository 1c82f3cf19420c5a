/*
 * Owns the offline database file "offline.db" at schema version 1 through one process-wide
 * instance: a resource table of channels keyed by resourceid, and an info table of articles keyed
 * by the pair of id and resourceid.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.db;

import a.does.not.Exists2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.ali.fixHelper;

public class OfflineDbHelper extends OfflineSqliteHelper {
	private static OfflineDbHelper instance;

	static {
		fixHelper.fixfunc(new int[]{151, 152, 153});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * The instance is created on the first call and reused afterwards, so only the first caller's
	 * context reaches the helper.
	 */
	public static OfflineDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new OfflineDbHelper(context);
		}
		return instance;
	}

	private OfflineDbHelper(Context context) {
		super(context, "offline.db", null, 1);
	}

	// resource：离线频道（资源包）及其选择、下载状态；info：资源包里的文章及已读标记
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE resource (resourceid TEXT PRIMARY KEY, cateimgurl TEXT, resourcename TEXT,"
				+ " resourcetype TEXT, ziptime TEXT, downdate TEXT, status TEXT, downloadstate TEXT, url TEXT, groupid TEXT)");
		db.execSQL("CREATE TABLE info (id TEXT, resourceid TEXT, title TEXT, author TEXT, time INTEGER, filename TEXT,"
				+ " isread INTEGER DEFAULT 0, PRIMARY KEY (id, resourceid))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading discards every channel and article row and rebuilds empty tables.
		db.execSQL("DROP TABLE IF EXISTS resource");
		db.execSQL("DROP TABLE IF EXISTS info");
		onCreate(db);
	}

}
