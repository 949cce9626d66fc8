// Stand-in for Google Play services maps Projection: maps LatLng to view pixels linearly around the
// camera target (256 * 2^zoom pixels per 360 degrees).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final LatLng center;
    private final double pixelsPerDegree;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.center = camera.target;
        this.pixelsPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(width / 2.0 + (p.longitude - center.longitude) * pixelsPerDegree),
                (int) Math.round(height / 2.0 - (p.latitude - center.latitude) * pixelsPerDegree));
    }

    public LatLng fromScreenLocation(Point p) {
        // Latitude is linear here, while the real projection is Mercator, so pixel rows and
        // latitudes disagree away from the equator.
        return new LatLng(center.latitude - (p.y - height / 2.0) / pixelsPerDegree,
                center.longitude + (p.x - width / 2.0) / pixelsPerDegree);
    }
}
