// Stand-in for Google Play services maps CameraUpdate: a camera move, applied to the current camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width, height, padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current) {
        if (bounds == null) {
            return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom);
        }
        // The largest zoom (2..21) at which the bounds fit inside the padded width x height.
        double lat = bounds.northeast.latitude - bounds.southwest.latitude;
        double lng = bounds.northeast.longitude - bounds.southwest.longitude;
        double pixelsPerDegree = Math.min(Math.max(1, width - 2 * padding) / lng,
                Math.max(1, height - 2 * padding) / lat);
        double z = Math.log(pixelsPerDegree * 360 / 256) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), (float) Math.max(2, Math.min(21, z)));
    }
}
