/*
 * Opens the database named AppManager.DB_NAME at schema version 1. onCreate replays onUpgrade from
 * version 0, so fresh installs and upgrades run the same per-version steps in order.
 */
package zzsk.com.basic_module.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zzsk.com.basic_module.manager.AppManager;

public class SQLHelper extends SQLiteOpenHelper {

	private String TABLE_1 = "first";

	private static int NEW_VERSION = 1;

	public SQLHelper(Context context) {
		super(context, AppManager.DB_NAME, null, NEW_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		onUpgrade(db, 0, NEW_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// 版本升级
		while (oldVersion < newVersion) {
			switch (oldVersion) {
			case 0:
				initVerSion_1(db);
				break;
			}
			// Each switch case upgrades from that version to the next, so a new schema step needs
			// a case and a higher NEW_VERSION.
			oldVersion++;
		}

	}

	/**
	 * 数据表版本1创建
	 */
	private void initVerSion_1(SQLiteDatabase db) {
		db.execSQL("create table " + TABLE_1 + "(" + "id integer primary key autoincrement,"
				+ "name Text...)");
	}

}
