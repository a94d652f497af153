package com.sc.yichuan.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Column 1 of each table_info row is the column name. A table that does not exist gives no
     * rows and so an empty list.
     */
    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (c.moveToNext()) names.add(c.getString(1));
        }
        return names;
    }

    @Test
    public void freshInstallAndUpgradeEndWithTheSameTables() {
        SQLiteDatabase fresh = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals("[_id, type, name]", columns(fresh, "login").toString());
        assertEquals("[id, msg, name, address, Latitude, Longitude, city, is_place_order]",
                columns(fresh, "map").toString());

        // A null path gives an in-memory database with no tables, standing for an install before
        // any version.
        SQLiteDatabase old = SQLiteDatabase.create(null);
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        helper.onUpgrade(old, 0, 5);
        // After upgrading to 5 the map table does not exist yet. The 5 to 7 step must create it.
        assertEquals("[]", columns(old, "map").toString());
        helper.onUpgrade(old, 5, 7);
        for (String table : new String[]{"history", "login", "member_search", "start_image", "map"}) {
            assertEquals(table, columns(fresh, table), columns(old, table));
        }
        fresh.close();
        old.close();
    }
}
