/*
 * Covers EventManager's storage, its field checks with their toast messages, the Parcelable round
 * trip of Event, and ClockManager's alarm scheduling under Robolectric. The storage test shows
 * that findAll returns a cached list that only flushData refreshes, while findById, saveOrUpdate
 * and removeEvent see changes at once. Before each test, the static AppManager context is set to
 * that test's application.
 */
package com.alrabex.task_timed.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.alrabex.task_timed.entity.Event;
import com.alrabex.task_timed.util.DateTimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import zzsk.com.basic_module.manager.AppManager;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    private final EventManager manager = EventManager.getInstance();

    @Before
    public void setUp() {
        AppManager.context = RuntimeEnvironment.getApplication();
    }

    /**
     * The event has fixed content, importance 1 and no id, so saveOrUpdate adds it as a new row,
     * as the two rows found after the flush show.
     */
    private static Event event(String title, String date, String time) {
        Event event = new Event();
        event.setmTitle(title);
        event.setmContent("备注");
        event.setmRemindDate(date);
        event.setmRemindTime(time);
        event.setmIsImportant(1);
        return event;
    }

    @Test
    public void eventsAreStoredUpdatedAndRemovedThroughTheTable() {
        assertTrue(manager.findAll().isEmpty());
        assertTrue(manager.saveOrUpdate(event("进货", "2024-03-05", "08:30")));
        assertTrue(manager.saveOrUpdate(event("盘点", "每天", "18:00")));
        // The list read before the change stays until flushData.
        assertTrue(manager.findAll().isEmpty());
        manager.flushData();
        List<Event> all = manager.findAll();
        assertEquals(2, all.size());
        // The second saved event is listed last, and its id equals the one getLatestEventId
        // returns.
        int id = manager.getLatestEventId();
        assertEquals(all.get(1).getmId(), id);
        assertEquals("盘点", all.get(1).getmTitle());

        // Saving an event that carries an existing id changes that row and does not add one.
        Event edited = event("盘点库存", "每天", "19:00");
        edited.setmId(id);
        assertTrue(manager.saveOrUpdate(edited));
        Event read = manager.findById(id);
        assertEquals("盘点库存", read.getmTitle());
        assertEquals("19:00", read.getmRemindTime());
        assertEquals(1, read.getmIsImportant());

        // It goes to the reminder screen as a Parcelable extra.
        Parcel parcel = Parcel.obtain();
        // After writing, the position must go back to 0 before createFromParcel can read the
        // fields from the start.
        read.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Event copy = Event.CREATOR.createFromParcel(parcel);
        assertEquals(id, copy.getmId());
        assertEquals("盘点库存", copy.getmTitle());
        assertEquals("备注", copy.getmContent());
        assertEquals("每天", copy.getmRemindDate());

        // The second removal of the same id reports false because the row is already gone.
        assertTrue(manager.removeEvent(id));
        assertFalse(manager.removeEvent(id));
        assertNull(manager.findById(id));
        // After the flush, the cached list drops the removed row, leaving one of the two.
        manager.flushData();
        assertEquals(1, manager.findAll().size());
        edited.setmId(id);
        // Saving with an id that no longer exists returns false and does not insert the event
        // again.
        assertFalse(manager.saveOrUpdate(edited));
    }

    @Test
    public void anEventNeedsTitleDateAndTime() {
        // Each missing field fails with its own toast; a title of a single space counts as
        // missing, and 每天 in place of a calendar date is accepted.
        assertFalse(manager.checkEventField(event(" ", "2024-03-05", "08:30")));
        assertEquals("请输入闹钟名称", ShadowToast.getTextOfLatestToast());
        assertFalse(manager.checkEventField(event("进货", "", "08:30")));
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertFalse(manager.checkEventField(event("进货", "2024-03-05", null)));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.checkEventField(event("进货", "每天", "08:30")));
    }

    @Test
    public void theAlarmIsSetAtTheRemindTimeAndCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent pi = PendingIntent.getService(context, 1,
                new Intent("clock").putExtra("extra.event.id", 3),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ClockManager clocks = ClockManager.getInstance();

        // Given the value parsed from a time alone, addAlarm schedules nothing.
        clocks.addAlarm(pi, DateTimeUtil.str2Date("08:30"));
        assertNull(shadowOf(am).peekNextScheduledAlarm());

        // With a full date and time, an RTC_WAKEUP alarm is set at exactly that instant, and
        // cancelAlarm with the same PendingIntent removes it.
        Date at = DateTimeUtil.str2Date("2024-03-05 08:30");
        clocks.addAlarm(pi, at);
        assertEquals(at.getTime(), shadowOf(am).peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, shadowOf(am).peekNextScheduledAlarm().getType());
        clocks.cancelAlarm(pi);
        assertNull(shadowOf(am).peekNextScheduledAlarm());
    }
}
