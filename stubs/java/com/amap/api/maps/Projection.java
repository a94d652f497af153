// Stand-in for the AMap map SDK (map renderer, not served): a plain map that records markers, camera and settings and draws no map.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Map points to view pixels and back, by the Web Mercator projection around the camera centre. */
public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private static double size(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** World pixel x, y of the point at this world size. */
    static double[] world(LatLng p, double size) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size};
    }

    public Point toScreenLocation(LatLng p) {
        double size = size(camera.zoom);
        double[] c = world(camera.target, size), w = world(p, size);
        return new Point((int) Math.round(w[0] - c[0] + width / 2.0), (int) Math.round(w[1] - c[1] + height / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double size = size(camera.zoom);
        double[] c = world(camera.target, size);
        double x = c[0] + p.x - width / 2.0, y = c[1] + p.y - height / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, x / size * 360 - 180);
    }
}
