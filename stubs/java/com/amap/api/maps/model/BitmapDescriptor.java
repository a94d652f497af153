// Stand-in for the AMap map SDK (map renderer, not served): own small model class of the members this app calls.
package com.amap.api.maps.model;

import android.view.View;

/** A marker image: a drawable resource or a view; nothing is drawn by this stand-in. */
public final class BitmapDescriptor {
    private final int resId;
    private View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }

    public int getResId() {
        return resId;
    }

    public View getView() {
        return view;
    }

    public void recycle() {
        view = null;
    }
}
