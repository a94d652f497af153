package com.alrabex.task_timed.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by every screen (BaseActivity) so that the app keeps a running service, and with it its
 * process, while alarms are pending; it holds no work of its own and asks to be restarted if
 * killed.
 */
public class KeepAliveService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
