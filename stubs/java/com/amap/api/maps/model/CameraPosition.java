// Stand-in for the AMap map SDK (map renderer, not served): own small model class of the members this app calls.
package com.amap.api.maps.model;

/** Where the map looks: its centre and zoom level. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
