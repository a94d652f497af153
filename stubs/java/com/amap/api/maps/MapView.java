// Stand-in for the AMap map SDK (map renderer, not served): a plain map that records markers, camera and settings and draws no map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A plain grey area standing for the map; touches on it go to the map's touch listener. */
public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
        setBackgroundColor(0xFFE6E6E6);
    }

    MapView(Context context, AMap map) {
        super(context);
        this.map = map;
        map.view = this;
        setBackgroundColor(0xFFE6E6E6);
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.clear();
    }
}
