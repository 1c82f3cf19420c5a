package com.eldero.android.product.components.independent.offlineDownLoad.db;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

import java.util.ArrayList;

public class ResourceDao {

	private static OfflineDbHelper dbHelper;

	static {
		fixHelper.fixfunc(new int[]{226, 227, 228, 229, 230, 231, 232, 233, 234, 235, 236, 237, 238, 239, 240});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ResourceDao(Context context) {
		dbHelper = OfflineDbHelper.getInstance(context);
	}

	public native ArrayList<DownloadRecord> c();

	public native boolean saveSettings(ArrayList<DownloadRecord> items);

	public native boolean d(ArrayList<DownloadRecord> items);

	public native boolean isDownloaded(String id);

	public native boolean updateRecord(DownloadRecord entry);

	public native void saveResources(ArrayList<DownloadRecord> items);

	public native void initData();

	public native void b();

	public native ArrayList<DownloadRecord> d();

	public native ArrayList<DownloadRecord> b(String status);

	public native void updateList(ArrayList<DownloadRecord> items);

	public native boolean updateParentId(String id, String state);

	public native void e();

	public native void f();

}
