package com.eldero.android.product.components.independent.offlineDownLoad.db;

import a.does.not.Exists2;

import android.content.ContentValues;
import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;

import java.util.ArrayList;

public class OfflineTaskDao {

	private OfflineDbHelper dbHelper;
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{170, 171, 172, 173, 174, 175, 176, 177, 178, 179});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public OfflineTaskDao(Context context) {
		dbHelper = OfflineDbHelper.getInstance(context);
		this.context = context;
	}

	public native boolean a(DownloadItem item);

	public native boolean updateById(String value);

	public native ArrayList<DownloadItem> a(String path, int page, int pageSize);

	public native boolean b(String value);

	public native boolean c(String value);

	public native boolean b(DownloadItem item);

	private native ContentValues c(DownloadItem item);

	private native ContentValues d(DownloadItem item);

	public static String trimToEmpty(String str) {
		return (str == null ? "" : str).trim();
	}

	private native ContentValues a();
}
