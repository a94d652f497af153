// Stand-in for the AMap location SDK (location device, not served): a client that never gets a fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
