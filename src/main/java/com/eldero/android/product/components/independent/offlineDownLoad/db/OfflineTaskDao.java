/*
 * Stores and reads articles of downloaded resource packages in the info table. DownloadItem
 * carries the columns under other names: progress holds resourceid, mirror the author, version the
 * time and fileName the filename. Rows are written with trimmed text and read back page by page,
 * newest first.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.db;

import a.does.not.Exists2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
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

	public boolean saveArticle(DownloadItem item) {
		// Replaces any existing row with the same id and resourceid, so its isread flag is reset
		// to the item's isFinished value.
		return dbHelper.insertOrReplace("info", null, articleRowValues(item)) != -1;
	}

	// 标为已读
	public boolean updateById(String value) {
		// Matches on id alone, so the read flag is set on that article in every resource package
		// holding it; returns true if at least one row changed.
		return dbHelper.update("info", readFlagValues(), "id=?", new String[]{value}) > 0;
	}

	// 一个资源包的文章，按时间倒序分页
	public ArrayList<DownloadItem> queryArticles(String path, int page, int pageSize) {
		ArrayList<DownloadItem> items = new ArrayList<DownloadItem>();
		// LIMIT is written as "offset,count" with 1-based pages: page 3 and pageSize 10 give
		// "20,10", which returns rows 21 to 30.
		Cursor cursor = dbHelper.query("info", null, "resourceid=?", new String[]{path}, null, null, "time DESC",
				(page - 1) * pageSize + "," + pageSize);
		while (cursor.moveToNext()) {
			DownloadItem item = new DownloadItem();
			item.setId(cursor.getString(cursor.getColumnIndex("id")));
			item.setProgress(cursor.getString(cursor.getColumnIndex("resourceid")));
			item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			item.setMirror(cursor.getString(cursor.getColumnIndex("author")));
			item.setVersion(cursor.getString(cursor.getColumnIndex("time")));
			item.setFileName(cursor.getString(cursor.getColumnIndex("filename")));
			item.setFinished(cursor.getInt(cursor.getColumnIndex("isread")) == 1);
			items.add(item);
		}
		cursor.close();
		return items;
	}

	// 删除一个资源包的文章
	public boolean deleteArticles(String value) {
		return dbHelper.getWritableDatabase().delete("info", "resourceid=?", new String[]{value}) > 0;
	}

	// 文章是否已读
	public boolean isRead(String value) {
		Cursor cursor = dbHelper.query("info", new String[]{"isread"}, "id=? AND isread=1", new String[]{value}, null, null, null);
		// True when a row exists with this id and isread 1 in any package.
		boolean read = cursor.moveToFirst();
		cursor.close();
		return read;
	}

	public boolean updateArticle(DownloadItem item) {
		// Leaves id, resourceid and isread untouched; the row is found through the item's id and
		// progress.
		return dbHelper.update("info", articleValues(item), "id=? AND resourceid=?", new String[]{item.getId(), item.getProgress()}) > 0;
	}

	private ContentValues articleRowValues(DownloadItem item) {
		ContentValues values = articleValues(item);
		values.put("id", trimToEmpty(item.getId()));
		values.put("resourceid", trimToEmpty(item.getProgress()));
		values.put("isread", item.isFinished() ? 1 : 0);
		return values;
	}

	private ContentValues articleValues(DownloadItem item) {
		ContentValues values = new ContentValues();
		values.put("title", trimToEmpty(item.getTitle()));
		values.put("author", trimToEmpty(item.getMirror()));
		// time is stored as text, but the INTEGER affinity of the column converts numeric text to
		// a number, which lets "time DESC" sort numerically.
		values.put("time", trimToEmpty(item.getVersion()));
		values.put("filename", trimToEmpty(item.getFileName()));
		return values;
	}

	public static String trimToEmpty(String str) {
		return (str == null ? "" : str).trim();
	}

	private ContentValues readFlagValues() {
		ContentValues values = new ContentValues();
		values.put("isread", 1);
		return values;
	}
}
