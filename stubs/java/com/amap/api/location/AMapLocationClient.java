// Stand-in for the AMap location SDK (location device, not served): a client that never gets a fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Each startLocation() hands the listener, on the main thread, one location with ERROR_NO_FIX. */
public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (started && listener != null)
                listener.onLocationChanged(new AMapLocation(AMapLocation.ERROR_NO_FIX, 0, 0, "", ""));
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
