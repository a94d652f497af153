/*
 * Thin wrapper over the database opened by DBOpenHelper. Insert, delete and update go straight to
 * the writable database. The query methods walk a raw query's cursor and hand each row to a
 * DBCallback, which builds the object.
 */
package com.alrabex.task_timed.common;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库的模板类
 */
public class DBTemplate<T> {
	private DBOpenHelper dbHelper = new DBOpenHelper();
	public long create(String tableName, ContentValues values){
		// Returns the new row ID, or -1 if the insert failed.
		long id = dbHelper.getWritableDatabase().insert(tableName, null, values);
		return id;
	}
	
	/**
	 * 得到主键对应的ID
	 */
	public int getLatestId(String tableName){
		String sql = "SELECT MAX(_id) FROM " + tableName;
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{});
		int id = -1;
		// The id stays -1 only if no row comes back, and the cursor is closed only inside this
		// branch.
		if(cursor!=null&&cursor.moveToNext()){
			id=cursor.getInt(0);
			cursor.close();
		}
		return id;
	}
	
	/**
	 * 通过传递回调工具得到另一个对象
	 */
	public List<T> query(String sql,DBCallback<T>callback,String... selectionArgs){
		List<T>events = new ArrayList<T>();
		// Any exception is swallowed, so callers get an empty or partly filled list instead of an
		// error, and the inner finally still closes the cursor.
		try{
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
            if(cursor != null){
	            try{
	            while(cursor.moveToNext()){
	            	T event = callback.cursorToInstance(cursor);
	            	events.add(event);
	            }
	            }finally{
				cursor.close();
	            }
            }
		}catch(Exception e){
		}
		return events;
	}
	
	/**
	 * 通过查询得到另一个对象
	 */
	public T queryOne(String sql,DBCallback<T>callback,String... selectionArgs){
		T t = null;
		// Unlike query, exceptions propagate here; only the first row is mapped, and null means no
		// row matched.
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
		if(cursor!=null){
			try{
			if(cursor.moveToNext()){
				t = callback.cursorToInstance(cursor);
			}
			}finally{
			cursor.close();
			}
		}
		return t;
	}
	
	public int remove(String tableName,String whereClause,String... whereArgs){
		// Returns the number of rows deleted.
		int n = dbHelper.getWritableDatabase().delete(tableName, whereClause , whereArgs);
		return n;
	}
	
	public int update(String tableName,ContentValues values,String whereClause,String... whereArgs){
		// Returns the number of rows changed.
		int n = dbHelper.getWritableDatabase().update(tableName, values, whereClause , whereArgs);
		return n;
	}
}
