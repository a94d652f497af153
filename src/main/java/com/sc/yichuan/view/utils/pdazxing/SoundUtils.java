/*
 * Plays the default notification ringtone, runs a 500 ms vibration, or plays a sound resource as
 * user feedback. Each creates its system object lazily and keeps it in a static field, so later
 * calls reuse it. Ringtone and vibration errors are caught and logged, while playSound has no such
 * guard.
 */
package com.sc.yichuan.view.utils.pdazxing;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

public class SoundUtils {
    //声音和震动
    private static SoundPool soundPool;
    private static Vibrator vibrator;
    private static Ringtone ringtone;
    private static Uri notification;

    public static void mXiTong(Context context) {
        try {
            // The ringtone is built once, from the context of the first call; later calls reuse it
            // whatever context they pass.
            if (ringtone == null) {
                notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(context, notification);
            }
            // Stopping first makes a repeat call restart the tone.
            if (ringtone.isPlaying()) ringtone.stop();
            ringtone.play();
        } catch (Exception e) {
            Log.e("TAG",e.toString());
        }
    }

    public static void mZhenDong(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // A single 500 millisecond pulse.
            vibrator.vibrate(500);

        } catch (Exception e) {
            Log.e("TAG",e.toString());
        }

    }

    public static void playSound(Context context, int soundId) {
        if (soundPool == null) {
            // At most one stream plays at a time, on the system audio stream.
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        soundPool.load(context, soundId, 1);
        // Loading is asynchronous, so playback happens in this callback at full left and right
        // volume, priority 0, no loop and normal rate.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, 1, 1, 0, 0, 1);
            }
        });
    }

}
