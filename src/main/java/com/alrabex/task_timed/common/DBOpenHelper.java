package com.alrabex.task_timed.common;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zzsk.com.basic_module.manager.AppManager;

/**
 * The alarm events database: one table "event" whose columns are those EventCallback reads. Opened
 * with the shared application context, so AppManager.context must be set before the first query.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "task_timed.db";
    public static final String TABLE_EVENT = "event";
    private static final int VERSION = 1;

    public DBOpenHelper() {
        super(AppManager.context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_EVENT + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "title TEXT,"
                + "content TEXT,"
                + "created_time TEXT,"
                + "updated_time TEXT,"
                + "remind_date TEXT,"
                + "remind_time TEXT,"
                + "is_important INTEGER NOT NULL DEFAULT 0,"
                + "is_clocked INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
