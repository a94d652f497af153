/*
 * Defines the local SQLite schema as a chain of numbered steps. onUpgrade runs one step per
 * version from the stored version up to 7, and onCreate replays the whole chain from 0. A fresh
 * install and an upgraded one therefore end with the same tables.
 */
package com.sc.yichuan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "db";
    private static int NEW_VERSION = 7;

    /**
     * Package-private, so helpers are built only inside this package, as DBManager does.
     */
    DBHelper(Context context) {
        super(context, DB_NAME, null, NEW_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, NEW_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVerison, int newVersion) {
        // Case i moves the schema from version i to i+1; versions 1 and 2 add nothing. For
        // example, an upgrade from 4 to 7 runs cases 4, 5 and 6: start_image, then map, then the
        // is_place_order column.
        for (int i = oldVerison; i < newVersion; i++) {
            switch (i) {
                //创建历史搜索表达
                case 0:
                    db.execSQL("create table history" +
                            "(_id integer primary key autoincrement," +
                            "content Text)");
                    //创建登录历史表
                    db.execSQL("create table login" +
                            "(_id integer primary key autoincrement," +
                            "type Text,"+"name Text)");
                    break;
                case 3:
                    update_version_4(db);
                    break;
                case 4: //动态添加启动页
                    create_startimage(db);
                    break;
                case 5:
                    create_map(db); //动态添加地图
                    break;
                case 6: //动态添加地图扩展字段
                    // Must come after case 5, since it alters the map table that step creates.
                    db.execSQL("alter table map add is_place_order text");
                    break;
            }
        }
    }

    private void update_version_4(SQLiteDatabase db) {
        db.execSQL("create table member_search" +
                "(id integer primary key autoincrement,"
                +"memberid Text,"
                +"name Text)");
    }

    private void create_map(SQLiteDatabase db) {
        String SQL_MAP = "map";
        db.execSQL("create table "+SQL_MAP+
                "(id text,"
                +"msg text,"
                +"name text,"
                +"address text,"
                +"Latitude text,"
                +"Longitude text,"
                +"city text)");
    }

    private void create_startimage(SQLiteDatabase db) {
        String START_IMAGE_SQL = "start_image";
        db.execSQL("create table " + START_IMAGE_SQL +
                "(id text," +
                "path text," +
                "is_use text)");
    }
}
