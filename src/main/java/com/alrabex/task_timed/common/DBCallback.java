/*
 * Maps the cursor's current row to one object of type T for DBTemplate queries.
 */
package com.alrabex.task_timed.common;

import android.database.Cursor;

/**
 * 查询回调这个接口
 */
public interface DBCallback<T> {
	public T cursorToInstance(Cursor cursor);
}
