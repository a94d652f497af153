// Stand-in for the AMap search SDK (geocoding/POI server, not served): own small class of the members this app calls; searches answer with no result.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Address to point and point to address. There is no geocoding server here: each search answers on the main
 * thread with NO_RESULT, an empty address list or an empty address.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi", GPS = "gps";
    /** Result code of every answer: nothing found (no service). */
    public static final int NO_RESULT = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        main.post(() -> {
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, new ArrayList<>()), NO_RESULT);
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        main.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress("")), NO_RESULT);
        });
    }
}
