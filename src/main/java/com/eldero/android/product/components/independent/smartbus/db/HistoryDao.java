/*
 * Stores and reads search history in three SQLite tables, one each for lines, stations and
 * transfers, with each row holding a name and a date string. The constructor opens a writable
 * database once, and every method uses that shared handle until close() is called. Entities map
 * onto rows as typeName to name and typeCode to date, and _id is read back into sortOrder.
 */
package com.eldero.android.product.components.independent.smartbus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

import java.util.ArrayList;

public class HistoryDao {
    private HistoryDbHelper dbHelper;
    private SQLiteDatabase db;

    /* 构造方法，获取数据库帮助器的实例 */
    public HistoryDao(Context context) {
        dbHelper = new HistoryDbHelper(context);
        // 获取具有读写权限的数据库对象
        db = dbHelper.getWritableDatabase();
    }

    /* 插入线路历史纪录 */
    public void insertLineHistory(BusCategoryEntity category) {
        db.beginTransaction();
        try {
            // The null first value lets autoincrement assign _id. A successful call is committed
            // by endTransaction; an exception skips setTransactionSuccessful, so the insert is
            // rolled back. No duplicate check is made.
            db.execSQL("INSERT INTO linehistory VALUES(null, ?,?)", new Object[]{category.getTypeName(), category.getTypeCode()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /* 插入站点历史纪录 */
    public void insertStationHistory(BusCategoryEntity category) {
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO stationhistory VALUES(null, ?,?)", new Object[]{category.getTypeName(), category.getTypeCode()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /* 插入换乘历史纪录 */
    public void insertTransferHistory(BusCategoryEntity category) {
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO transferhistory VALUES(null, ?,?)", new Object[]{category.getTypeName(), category.getTypeCode()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /* 删除线路历史纪录 */
    public void deleteLineHistory(BusCategoryEntity category) {
        if (category != null) {
            // Deletes every row with a matching name; a null category clears the whole table.
            db.delete("linehistory", "name = ?", new String[]{String.valueOf(category.getTypeName())});
        } else {
            db.delete("linehistory", null, null);
        }
    }

    /* 删除站点历史纪录 */
    public void deleteStationHistory(BusCategoryEntity category) {
        if (category != null) {
            db.delete("stationhistory", "name = ?", new String[]{String.valueOf(category.getTypeName())});
        } else {
            db.delete("stationhistory", null, null);
        }
    }

    /* 删除换乘历史纪录 */
    public void deleteTransferHistory(BusCategoryEntity category) {
        if (category != null) {
            db.delete("transferhistory", "name = ?", new String[]{String.valueOf(category.getTypeName())});
        } else {
            db.delete("transferhistory", null, null);
        }
    }

    /* 查询历史纪录 */
    public ArrayList<BusCategoryEntity> queryHistory(int type) {
        ArrayList<BusCategoryEntity> historyList = new ArrayList<BusCategoryEntity>();
        Cursor c = null;
        // Type 3 reads lines, 2 stations and 4 transfers. Rows come newest first by the date
        // column, which is compared as text because it is varchar.
        if (type == 3) {
            c = db.rawQuery("SELECT * FROM linehistory order by date desc", null);
        } else if (type == 2) {
            c = db.rawQuery("SELECT * FROM stationhistory order by date desc", null);
        } else if (type == 4) {
            c = db.rawQuery("SELECT * FROM transferhistory order by date desc", null);
        }
        // 遍历获取历史纪录，最多5条
        while (c.moveToNext()) {
            // Checked before each add, so at most five entries are returned: the sixth row breaks
            // out once the list already holds 5.
            if (historyList.size() > 4) {
                break;
            }
            BusCategoryEntity busCategory = new BusCategoryEntity();
            // Columns are looked up by name, so column order does not matter.
            int id = c.getInt(c.getColumnIndex("_id"));
            busCategory.setSortOrder(id);
            String name = c.getString(c.getColumnIndex("name"));
            busCategory.setTypeName(name);
            String date = c.getString(c.getColumnIndex("date"));
            busCategory.setTypeCode(date);
            historyList.add(busCategory);
        }
        c.close();
        return historyList;
    }

    /* 更改时间 */
    public void updateLineHistoryDate(BusCategoryEntity category) {
        ContentValues cv = new ContentValues();
        // Sets the date on every row whose name matches, which moves those rows up in
        // queryHistory's order; no row is created if none match.
        cv.put("date", category.getTypeCode());
        String whereClause = "name = ?";
        String[] whereArgs = new String[]{category.getTypeName()};
        db.update("linehistory", cv, whereClause, whereArgs);
    }

    /* 更改时间 */
    public void updateStationHistoryDate(BusCategoryEntity category) {
        ContentValues cv = new ContentValues();
        cv.put("date", category.getTypeCode());
        String whereClause = "name = ?";
        String[] whereArgs = new String[]{category.getTypeName()};
        db.update("stationhistory", cv, whereClause, whereArgs);
    }

    /* 更改时间 */
    public void updateTransferHistoryDate(BusCategoryEntity category) {
        ContentValues cv = new ContentValues();
        cv.put("date", category.getTypeCode());
        String whereClause = "name = ?";
        String[] whereArgs = new String[]{category.getTypeName()};
        db.update("transferhistory", cv, whereClause, whereArgs);
    }

    /**
     * Closes the shared handle; this object must not be used after this call.
     */
    public void close() {
        db.close();
    }

}
