/*
 * Creates and versions the SQLite file that holds the three history tables read and written by
 * HistoryDao.
 */
package com.eldero.android.product.components.independent.smartbus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context) {
        // Version 1; raising it runs onUpgrade, which drops all three tables and rebuilds them
        // empty, so stored history is lost.
        super(context, "TestDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table has an autoincrement _id plus name and date text columns; IF NOT EXISTS lets
        // onUpgrade safely call this again after its drops.
        db.execSQL("CREATE TABLE IF NOT EXISTS linehistory (_id integer primary key autoincrement, name varchar(60), date varchar(60))");
        db.execSQL("CREATE TABLE IF NOT EXISTS stationhistory (_id integer primary key autoincrement, name varchar(60), date varchar(60))");
        db.execSQL("CREATE TABLE IF NOT EXISTS transferhistory (_id integer primary key autoincrement, name varchar(60), date varchar(60))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS linehistory";
        db.execSQL(sql);
        String stationhis = "DROP TABLE IF EXISTS stationhistory";
        db.execSQL(stationhis);
        String transferhis = "DROP TABLE IF EXISTS transferhistory";
        db.execSQL(transferhis);
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

}
