// Stand-in for the AMap map SDK (map renderer, not served): own small model class of the members this app calls.
package com.amap.api.maps.model;

/** How the own-location dot would look; recorded only. */
public class MyLocationStyle {
    public long interval;
    public int strokeColor, radiusFillColor;
    public BitmapDescriptor myLocationIcon;

    public MyLocationStyle interval(long ms) {
        interval = ms;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }
}
