package com.sc.yichuan.view.utils;

import android.os.Handler;
import android.os.Looper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 计时器: calls the listener once a second on the main thread, the first time one second after
 * startTiming, until removeStart or TimerDestory. Starting again restarts the ticks instead of
 * adding a second series.
 */
public class TimerUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeResultListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener == null) return;
            handler.postDelayed(this, 1000);
            listener.onResultTime();
        }
    };

    public void startTiming(OnTimeResultListener listener) {
        this.listener = listener;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops the ticks; startTiming can start them again.
     */
    public void removeStart() {
        handler.removeCallbacks(tick);
    }

    /**
     * Stops the ticks and lets go of the listener.
     */
    public void TimerDestory() {
        removeStart();
        listener = null;
    }

    /**
     * Seconds as minutes and seconds, for example 1799 gives "29:59".
     */
    public String getCountDown(int second) {
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }

    /**
     * Seconds from createTime (yyyy-MM-dd HH:mm:ss) to serviceTime (milliseconds); 0 when
     * createTime cannot be read.
     */
    public int getCountDown(String createTime, long serviceTime) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createTime).getTime();
            return (int) ((serviceTime - start) / 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
