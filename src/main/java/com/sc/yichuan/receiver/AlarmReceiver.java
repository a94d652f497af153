/*
 * Receiver for the repeating alarm broadcast: each delivery is logged and then becomes a service
 * start whose intent names this receiver class. A private helper can post the shop's
 * order-reminder notification.
 */
package com.sc.yichuan.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.sc.yichuan.R;

import zzsk.com.basic_module.utils.ShowUtils;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ShowUtils.showLog("AlarmReceiver我执行了");

        Intent intent1 = new Intent(context, AlarmReceiver.class);
        // From API 26 an app in the background may not call startService, so the start goes
        // through startForegroundService there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent1);
        } else {
            context.startService(intent1);
        }
    }

    /**
     * The fixed notification id 1 makes each call replace the previous reminder instead of
     * stacking another, and setAutoCancel removes it when tapped.
     */
    private void showTxMessage(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.mipmap.ic_app_logo)
                .setContentTitle("商城提示")
                .setContentText("商城提示您该订货了")
                .setAutoCancel(true)
                .build();
        manager.notify(1, notification);
    }
}
