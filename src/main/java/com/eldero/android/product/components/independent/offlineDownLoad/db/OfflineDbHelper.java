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

	public static OfflineDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new OfflineDbHelper(context);
		}
		return instance;
	}

	private OfflineDbHelper(Context context) {
		super(context, null, null, 1);
	}

	@Override
	public native void onCreate(SQLiteDatabase db);

	@Override
	public native void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

}
