package com.alrabex.task_timed.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alrabex.task_timed.ClockActivity;
import com.alrabex.task_timed.entity.Event;
import com.alrabex.task_timed.manager.EventManager;

import zzsk.com.basic_module.manager.AppManager;

/**
 * Started by an event's alarm with the extra "extra.event.id": shows that event's reminder in
 * ClockActivity, then stops. An event deleted meanwhile shows nothing.
 */
public class ClockService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The alarm may start a process in which no screen has set the shared context yet.
        if (AppManager.context == null) {
            AppManager.context = getApplicationContext();
        }
        int id = intent == null ? -1 : intent.getIntExtra("extra.event.id", -1);
        Event event = EventManager.getInstance().findById(id);
        if (event != null) {
            startActivity(new Intent(this, ClockActivity.class)
                    .putExtra("extra.event", event)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
