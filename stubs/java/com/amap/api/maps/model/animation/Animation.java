// Stand-in for the AMap map SDK (map renderer, not served): own small model class of the members this app calls.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** A marker animation's settings; recorded only, nothing is drawn. */
public abstract class Animation {
    public long duration;
    public Interpolator interpolator;

    public void setDuration(long ms) {
        duration = ms;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
