/*
 * Builds an Event from the cursor's current row for DBTemplate, copying nine columns by name into
 * its setters.
 */
package com.alrabex.task_timed.dao;

import android.database.Cursor;

import com.alrabex.task_timed.common.DBCallback;
import com.alrabex.task_timed.entity.Event;

public class EventCallback implements DBCallback<Event> {
 
    public Event cursorToInstance(Cursor cursor) {
        Event event = new Event();

        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so every
        // query mapped here must select all nine columns, for example with SELECT *.
        event.setmId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        event.setmTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        event.setmContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
        event.setmCreatedTime(cursor.getString(cursor.getColumnIndexOrThrow("created_time")));
        event.setmUpdatedTime(cursor.getString(cursor.getColumnIndexOrThrow("updated_time")));
        event.setmRemindDate(cursor.getString(cursor.getColumnIndexOrThrow("remind_date")));
        event.setmRemindTime(cursor.getString(cursor.getColumnIndexOrThrow("remind_time")));
        // The two flags are read as ints, not booleans.
        event.setmIsImportant(cursor.getInt(cursor.getColumnIndexOrThrow("is_important")));
        event.setmIsClocked(cursor.getInt(cursor.getColumnIndexOrThrow("is_clocked")));
        
        return event;
    }
 
}
