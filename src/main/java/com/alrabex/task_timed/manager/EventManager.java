package com.alrabex.task_timed.manager;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.alrabex.task_timed.common.DBOpenHelper;
import com.alrabex.task_timed.common.DBTemplate;
import com.alrabex.task_timed.dao.EventCallback;
import com.alrabex.task_timed.entity.Event;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

/**
 * Stores the alarm events in the event table through DBTemplate. findAll serves a list read from
 * the table, which flushData reads again after a change.
 */
public class EventManager {

    private static EventManager sInstance;

    private final EventCallback mCallback = new EventCallback();
    private DBTemplate<Event> mTemplate;
    private Context mTemplateContext;
    private List<Event> mEvents;

    public static synchronized EventManager getInstance() {
        if (sInstance == null) {
            sInstance = new EventManager();
        }
        return sInstance;
    }

    /**
     * Opened on first use, when a screen has set AppManager.context (the screens take this
     * manager while they are being built); opened again if that context is another one.
     */
    private DBTemplate<Event> template() {
        if (mTemplate == null || mTemplateContext != AppManager.context) {
            mTemplateContext = AppManager.context;
            mTemplate = new DBTemplate<>();
            mEvents = null;
        }
        return mTemplate;
    }

    public List<Event> findAll() {
        DBTemplate<Event> template = template();
        if (mEvents == null) {
            mEvents = template.query("SELECT * FROM " + DBOpenHelper.TABLE_EVENT
                    + " ORDER BY _id", mCallback);
        }
        return mEvents;
    }

    /** Reads the events again on the next findAll. */
    public void flushData() {
        mEvents = null;
    }

    /** The event with this id, or null. */
    public Event findById(int id) {
        return template().queryOne("SELECT * FROM " + DBOpenHelper.TABLE_EVENT + " WHERE _id = ?",
                mCallback, String.valueOf(id));
    }

    public int getLatestEventId() {
        return template().getLatestId(DBOpenHelper.TABLE_EVENT);
    }

    /** Title, date and time are needed; the first one missing is told to the user. */
    public boolean checkEventField(Event event) {
        String message = null;
        if (event.getmTitle() == null || event.getmTitle().trim().isEmpty()) {
            message = "请输入闹钟名称";
        } else if (TextUtils.isEmpty(event.getmRemindDate())) {
            message = "请选择日期";
        } else if (TextUtils.isEmpty(event.getmRemindTime())) {
            message = "请选择时间";
        }
        if (message != null) {
            ShowUtils.showToast(message);
            return false;
        }
        return true;
    }

    /** An event with an id (above 0) updates its row; one without is added. */
    public boolean saveOrUpdate(Event event) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        ContentValues values = new ContentValues();
        values.put("title", event.getmTitle());
        values.put("content", event.getmContent());
        values.put("remind_date", event.getmRemindDate());
        values.put("remind_time", event.getmRemindTime());
        values.put("is_important", event.getmIsImportant());
        values.put("is_clocked", event.getmIsClocked());
        values.put("updated_time", now);
        if (event.getmId() > 0) {
            return template().update(DBOpenHelper.TABLE_EVENT, values, "_id = ?",
                    String.valueOf(event.getmId())) > 0;
        }
        values.put("created_time", now);
        return template().create(DBOpenHelper.TABLE_EVENT, values) != -1;
    }

    public boolean removeEvent(int id) {
        return template().remove(DBOpenHelper.TABLE_EVENT, "_id = ?", String.valueOf(id)) > 0;
    }
}
