// Stand-in for the AMap map SDK (map renderer, not served): a plain map that records markers, camera and settings and draws no map.
package com.amap.api.maps;

import com.amap.api.location.AMapLocation;

/** Supplies the map's own location: activated when my-location is switched on. */
public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(AMapLocation location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
