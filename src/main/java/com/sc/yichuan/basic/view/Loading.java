package com.sc.yichuan.basic.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.sc.yichuan.basic.view.dialog.CustomProgressDialog;

import zzsk.com.basic_module.manager.AppManager;

/**
 * The app-wide blocking progress that screens show in start() and close in stop(): one
 * CustomProgressDialog on the activity in front (AppManager.activity). show(delay) waits that many
 * milliseconds first, so a request that ends sooner never flashes it; close() also drops a show
 * still waiting. Calls from other threads are passed to the main thread.
 */
public class Loading {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Dialog dialog;
    private static Activity owner;

    private static final Runnable SHOW = new Runnable() {
        @Override
        public void run() {
            Activity activity = AppManager.activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing() && owner == activity) {
                return;
            }
            dismiss();
            owner = activity;
            dialog = new CustomProgressDialog().init(activity, "");
            dialog.show();
        }
    };

    private static final Runnable CLOSE = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public static void show() {
        show(0L);
    }

    public static void show(long delayMillis) {
        HANDLER.removeCallbacks(SHOW);
        if (delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            SHOW.run();
        } else {
            HANDLER.postDelayed(SHOW, Math.max(0L, delayMillis));
        }
    }

    public static void close() {
        HANDLER.removeCallbacks(SHOW);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismiss();
        } else {
            HANDLER.post(CLOSE);
        }
    }

    /**
     * Called when an activity is destroyed: drops a show still waiting, and the dialog if its
     * activity is going away.
     */
    public static void removeHandler() {
        HANDLER.removeCallbacks(SHOW);
        if (owner != null && (owner.isFinishing() || owner.isDestroyed())) {
            dismiss();
        }
    }

    private static void dismiss() {
        if (dialog != null && dialog.isShowing() && owner != null && !owner.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }
}
