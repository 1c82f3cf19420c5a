/*
 * SQLite bookshelf store in reader.db. onCreate builds a table with a resKey primary key plus one
 * text column per COLUMNS entry. updateResource upserts a ReaderShelfEntity under bookId_parId,
 * and readEntity and getShelfList share query, which maps cursor columns back by position. Each
 * public method closes the helper when done, and the next call reopens the database.
 */
package com.eldero.android.product.components.independent.reader.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;

import java.util.ArrayList;

/**
 * 书架数据库：每本书以 "书籍ID_父ID" 为键保存
 */
public class ReaderResDao extends SQLiteOpenHelper {
	private static final String TABLE = "shelf";
	/**
	 * Order matters: updateResource's values array and query's getString indices both follow it,
	 * so adding a column means changing all three places.
	 */
	private static final String[] COLUMNS = {"bookId", "name", "state", "imageUrl", "author", "parId", "size",
			"downloaded", "downloadUrl", "time", "profile"};

	public ReaderResDao(Context context) {
		super(context, "reader.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Produces CREATE TABLE shelf (resKey TEXT PRIMARY KEY, bookId TEXT, name TEXT, ...,
		// profile TEXT).
		StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (resKey TEXT PRIMARY KEY");
		for (String column : COLUMNS) {
			sql.append(", ").append(column).append(" TEXT");
		}
		db.execSQL(sql.append(')').toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 保存或更新一本书
	 */
	public void updateResource(ReaderShelfEntity entity) {
		String[] values = {entity.getBookId(), entity.getName(), entity.getState(), entity.getImageUrl(),
				entity.getAuthor(), entity.getParId(), entity.getSize(), entity.getDownloaded(),
				entity.getDownloadUrl(), entity.getTime(), entity.getProfile()};
		// E.g. bookId 12 and parId 3 give key 12_3; a null part becomes the text null through
		// string concatenation.
		String key = entity.getBookId() + "_" + entity.getParId();
		ContentValues row = new ContentValues();
		row.put("resKey", key);
		for (int i = 0; i < COLUMNS.length; i++) {
			row.put(COLUMNS[i], values[i]);
		}
		// 已有的书原位更新，书架顺序不变
		SQLiteDatabase db = getWritableDatabase();
		// update returns the number of rows changed, so 0 means the key is new and only then is a
		// row inserted.
		if (db.update(TABLE, row, "resKey=?", new String[]{key}) == 0) {
			db.insert(TABLE, null, row);
		}
		close();
	}

	/**
	 * 按 "书籍ID_父ID" 读取一本书，没有时返回null
	 */
	public ReaderShelfEntity readEntity(String key) {
		ArrayList<ReaderShelfEntity> list = query("resKey=?", new String[]{key});
		// resKey is the primary key, so at most one row matches.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 书架上的全部书籍
	 */
	public ArrayList<ReaderShelfEntity> getShelfList() {
		return query(null, null);
	}

	private ArrayList<ReaderShelfEntity> query(String selection, String[] args) {
		ArrayList<ReaderShelfEntity> list = new ArrayList<ReaderShelfEntity>();
		// Sorted by rowid, which is insertion order; a null selection and args return every row.
		Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "rowid");
		try {
			while (cursor.moveToNext()) {
				ReaderShelfEntity entity = new ReaderShelfEntity();
				entity.setBookId(cursor.getString(0));
				entity.setName(cursor.getString(1));
				entity.setState(cursor.getString(2));
				entity.setImageUrl(cursor.getString(3));
				entity.setAuthor(cursor.getString(4));
				entity.setParId(cursor.getString(5));
				entity.setSize(cursor.getString(6));
				entity.setDownloaded(cursor.getString(7));
				entity.setDownloadUrl(cursor.getString(8));
				entity.setTime(cursor.getString(9));
				entity.setProfile(cursor.getString(10));
				list.add(entity);
			}
		} finally {
			// Runs in finally so the cursor and helper close even if reading a row throws.
			cursor.close();
			close();
		}
		return list;
	}
}
