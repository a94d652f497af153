// Stand-in for the AMap map SDK (map renderer, not served): a plain map that records markers, camera and settings and draws no map.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera change: a new centre and/or zoom, or a box to fit in view with padding. */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition now, int width, int height) {
        if (bounds == null)
            return new CameraPosition(target != null ? target : now.target, Float.isNaN(zoom) ? now.zoom : zoom);
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        double[] a = Projection.world(sw, 1), b = Projection.world(ne, 1);
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double dx = Math.abs(b[0] - a[0]), dy = Math.abs(b[1] - a[1]);
        float z = now.zoom;
        if (width > 2 * padding && height > 2 * padding && (dx > 0 || dy > 0)) {
            double fit = Math.min(dx > 0 ? (width - 2 * padding) / (dx * 256) : Double.MAX_VALUE,
                    dy > 0 ? (height - 2 * padding) / (dy * 256) : Double.MAX_VALUE);
            z = (float) Math.max(3, Math.min(19, Math.log(fit) / Math.log(2)));
        }
        return new CameraPosition(centre, z);
    }
}
