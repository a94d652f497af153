/*
 * Schedules a wake-up alarm whose PendingIntent broadcasts to AlarmReceiver, first ten seconds
 * after each start and then every ten seconds. Below API 23 it also sets a one-shot alarm for the
 * same moment with the same PendingIntent, exact on API 19 to 22. The private notification helper
 * builds the same reminder as the one in AlarmReceiver.
 */
package com.sc.yichuan.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.sc.yichuan.R;
import com.sc.yichuan.receiver.AlarmReceiver;

import zzsk.com.basic_module.utils.ShowUtils;

public class AlarmService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ShowUtils.showLog("AlarmService执行了p");
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Hour, second and ten-second terms summed in milliseconds: 0 + 0 + 1*10*1000 = 10000, a
        // 10 s delay.
        int second = 0 * 60 * 60 * 1000 + 0 * 1 * 1000 + 1 * 10 * 1000;
        long triggerAtTime = SystemClock.elapsedRealtime() + second;
        Intent i = new Intent(this, AlarmReceiver.class);
        // Request code 0 and flags 0 give an equal PendingIntent on every start, so AlarmManager
        // reschedules one alarm rather than adding another per start.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + second, 10 * 1000, pi);
        if (Build.VERSION.SDK_INT < 23) {
            // From API 19 a plain set() may be batched and delayed, so setExact keeps the trigger
            // on time.
            if (Build.VERSION.SDK_INT >= 19) {
                manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
            } else {
                manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showTxMessage() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.mipmap.ic_app_logo)
                .setContentTitle("商城提示")
                .setContentText("商城提示您该订货了")
                .setAutoCancel(true)
                .build();
        manager.notify(1, notification);
    }
}
