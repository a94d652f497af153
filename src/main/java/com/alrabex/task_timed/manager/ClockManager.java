package com.alrabex.task_timed.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.Date;

import zzsk.com.basic_module.manager.AppManager;

/**
 * Sets and cancels the system alarms of events; the PendingIntent (to ClockService) is built by
 * the caller, and cancelling needs one built the same way.
 */
public class ClockManager {

    private static ClockManager sInstance;

    public static synchronized ClockManager getInstance() {
        if (sInstance == null) {
            sInstance = new ClockManager();
        }
        return sInstance;
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) AppManager.context.getSystemService(Context.ALARM_SERVICE);
    }

    /** Wakes the device at the given time; a null time (text that did not parse) sets nothing. */
    public void addAlarm(PendingIntent operation, Date time) {
        if (time == null) {
            return;
        }
        AlarmManager am = alarmManager();
        if (Build.VERSION.SDK_INT < 19
                || (Build.VERSION.SDK_INT >= 31 && !am.canScheduleExactAlarms())) {
            am.set(AlarmManager.RTC_WAKEUP, time.getTime(), operation);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, time.getTime(), operation);
        }
    }

    public void cancelAlarm(PendingIntent operation) {
        alarmManager().cancel(operation);
    }
}
