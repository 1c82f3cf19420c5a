/*
 * Keeps the state of offline channels in the resource table. groupid "1" marks a channel chosen
 * for offline reading and "2" one that is not; status "1" marks a channel waiting for download and
 * "0" one whose package has been saved; a non-empty downloadstate means it was downloaded at least
 * once; ziptime holds the package time used to spot new packages. DownloadRecord carries columns
 * under other names: startTime is resourceid, endTime cateimgurl, speed resourcename, totalSize
 * resourcetype, parentName ziptime and parentId downdate.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.db;

import a.does.not.Exists2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

import java.util.ArrayList;

public class ResourceDao {

	/**
	 * Static and reassigned by every constructor; since getInstance hands back the same helper,
	 * all instances share it.
	 */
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

	// 全部离线频道（离线设置里列出）
	public ArrayList<DownloadRecord> queryAll() {
		return query(null, null);
	}

	// 保存离线设置：选中的频道 groupid 为 "1"，其余为 "2"
	public boolean saveSettings(ArrayList<DownloadRecord> items) {
		ContentValues values = new ContentValues();
		// Every channel is first deselected, then each listed one is selected again by resourceid,
		// so a channel missing from items ends up "2"; the method returns true in every case.
		values.put("groupid", "2");
		dbHelper.update("resource", values, null, null);
		values.put("groupid", "1");
		for (DownloadRecord item : items) {
			dbHelper.update("resource", values, "resourceid=?", new String[]{item.getStartTime()});
		}
		return true;
	}

	// 检查更新的结果：记下资源包地址，标出有新资源包的频道
	public boolean saveUpdateResults(ArrayList<DownloadRecord> items) {
		ContentValues values = new ContentValues();
		for (DownloadRecord item : items) {
			// The same ContentValues is reused and only its url entry is set, so each update
			// writes url alone.
			values.put("url", item.getUrl());
			dbHelper.update("resource", values, "resourceid=?", new String[]{item.getStartTime()});
			markNew(item);
		}
		return true;
	}

	public boolean isDownloaded(String id) {
		// A NULL downloadstate fails the <> test in SQL just as an empty one does, so both count
		// as not downloaded.
		Cursor cursor = dbHelper.query("resource", null, "resourceid=? AND downloadstate<>''", new String[]{id}, null, null, null);
		boolean downloaded = cursor.moveToFirst();
		cursor.close();
		return downloaded;
	}

	// 资源包下载完成
	public boolean updateRecord(DownloadRecord entry) {
		ContentValues values = new ContentValues();
		values.put("ziptime", entry.getParentName());
		values.put("downdate", entry.getParentId());
		values.put("status", "0");
		values.put("downloadstate", "1");
		return dbHelper.update("resource", values, "resourceid=?", new String[]{entry.getStartTime()}) > 0;
	}

	// 服务器的离线频道列表：新的频道加进来，已有的更新名称、图片和打包时间
	public void saveResources(ArrayList<DownloadRecord> items) {
		for (DownloadRecord item : items) {
			// resourceid decides between insert and update: a new id gets a full row from
			// values(item), while an existing one keeps its selection and download columns.
			if (queryById(item.getStartTime()).isEmpty()) {
				dbHelper.insertOrReplace("resource", null, values(item));
			} else {
				ContentValues values = new ContentValues();
				values.put("cateimgurl", item.getEndTime());
				values.put("resourcename", item.getSpeed());
				values.put("resourcetype", item.getTotalSize());
				dbHelper.update("resource", values, "resourceid=?", new String[]{item.getStartTime()});
				markNew(item);
			}
		}
	}

	// 下载全部之前，选中的频道都标为待下载
	public void initData() {
		ContentValues values = new ContentValues();
		values.put("status", "1");
		dbHelper.update("resource", values, "groupid='1'", null);
	}

	// 删除全部文章
	public void deleteAllArticles() {
		dbHelper.getWritableDatabase().delete("info", null, null);
	}

	// 我的离线：选中的频道
	public ArrayList<DownloadRecord> querySelected() {
		return query("groupid='1'", null);
	}

	public ArrayList<DownloadRecord> queryById(String status) {
		// The argument is matched against resourceid; the list holds at most one record because
		// resourceid is the primary key.
		return query("resourceid=?", new String[]{status});
	}

	public void updateList(ArrayList<DownloadRecord> items) {
		ContentValues values = new ContentValues();
		for (DownloadRecord item : items) {
			values.put("ziptime", item.getParentName());
			// Unlike saveUpdateResults, writes the new ziptime without flagging channels whose
			// package changed.
			dbHelper.update("resource", values, "resourceid=?", new String[]{item.getStartTime()});
		}
	}

	public boolean updateParentId(String id, String state) {
		ContentValues values = new ContentValues();
		values.put("downdate", state);
		return dbHelper.update("resource", values, "resourceid=?", new String[]{id}) > 0;
	}

	// 清除离线数据：不再选中、没有下载过，文章全部删除
	public void clearOfflineData() {
		ContentValues values = new ContentValues();
		values.put("groupid", "2");
		// Afterwards no channel is selected or counts as downloaded, so markNew flags nothing
		// until a package is downloaded again.
		values.put("status", "");
		values.put("downloadstate", "");
		values.put("downdate", "");
		dbHelper.update("resource", values, null, null);
		deleteAllArticles();
	}

	// 删除全部频道
	public void deleteAllResources() {
		dbHelper.getWritableDatabase().delete("resource", null, null);
	}

	// 下载过的频道打包时间变了，标为待下载（"1"）
	private void markNew(DownloadRecord item) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The status check must run before ziptime is overwritten; in the other order the stored
		// and incoming times would always match and no channel would be flagged. Example: stored
		// "100" and incoming "200" on a downloaded channel set status "1", then ziptime becomes
		// "200".
		db.execSQL("UPDATE resource SET status='1' WHERE resourceid=? AND downloadstate<>'' AND ziptime<>?",
				new Object[]{item.getStartTime(), item.getParentName()});
		db.execSQL("UPDATE resource SET ziptime=? WHERE resourceid=?", new Object[]{item.getParentName(), item.getStartTime()});
	}

	private ContentValues values(DownloadRecord item) {
		ContentValues values = new ContentValues();
		values.put("resourceid", item.getStartTime());
		values.put("cateimgurl", item.getEndTime());
		values.put("resourcename", item.getSpeed());
		values.put("resourcetype", item.getTotalSize());
		values.put("ziptime", item.getParentName());
		values.put("downdate", item.getParentId());
		values.put("status", item.getStatus());
		values.put("downloadstate", item.getDownloadState());
		values.put("url", item.getUrl());
		values.put("groupid", item.getGroupId());
		return values;
	}

	private ArrayList<DownloadRecord> query(String selection, String[] args) {
		ArrayList<DownloadRecord> records = new ArrayList<DownloadRecord>();
		// Ordered by rowid, so a channel changed through update keeps its place in the list.
		Cursor cursor = dbHelper.query("resource", null, selection, args, null, null, "rowid");
		while (cursor.moveToNext()) {
			DownloadRecord record = new DownloadRecord();
			record.setStartTime(cursor.getString(cursor.getColumnIndex("resourceid")));
			record.setEndTime(cursor.getString(cursor.getColumnIndex("cateimgurl")));
			record.setSpeed(cursor.getString(cursor.getColumnIndex("resourcename")));
			record.setTotalSize(cursor.getString(cursor.getColumnIndex("resourcetype")));
			record.setParentName(cursor.getString(cursor.getColumnIndex("ziptime")));
			record.setParentId(cursor.getString(cursor.getColumnIndex("downdate")));
			record.setStatus(cursor.getString(cursor.getColumnIndex("status")));
			record.setDownloadState(cursor.getString(cursor.getColumnIndex("downloadstate")));
			record.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			record.setGroupId(cursor.getString(cursor.getColumnIndex("groupid")));
			records.add(record);
		}
		cursor.close();
		return records;
	}

}
