/*
 * Bounces a map marker by easing it from a point 25 screen pixels above its position back down
 * onto it, using a BounceInterpolator over 800 ms. Both points are fixed in the constructor from
 * the given projection. A runnable on the calling thread's handler moves the marker every 25 ms,
 * starts a new cycle while the flag is set, and puts the marker back at its root once the flag is
 * cleared.
 */
package com.velterix.common.view.marker;

import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.ref.WeakReference;

public class MarkerBounceAnimation extends MarkerAnimation {
    private static final long DURATION = 800; // ms

    private WeakReference<Marker> markerWeakReference;
    private final LatLng startLatLng;
    private final LatLng rootLocation;

    public MarkerBounceAnimation(Projection proj, Marker marker) {
        markerWeakReference = new WeakReference<>(marker);
        rootLocation = marker.getPosition();
        final Point startPoint = proj.toScreenLocation(rootLocation);
        // A negative y offset moves up on screen, so startLatLng is the raised point the bounce
        // falls from.
        startPoint.offset(0, -25);
        startLatLng = proj.fromScreenLocation(startPoint);
    }

    public MarkerBounceAnimation start() {
        super.start();
        final Interpolator interpolator = new BounceInterpolator();

        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final long duration = DURATION;

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                float t = interpolator
                        .getInterpolation((float) elapsed / duration);

                // Linear blend of the two points: t = 0 gives startLatLng and t = 1 gives
                // rootLocation.
                double lng = t * rootLocation.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * rootLocation.latitude + (1 - t)
                        * startLatLng.latitude;

                // get marker and set position
                Marker m = markerWeakReference.get();
                if (m == null) return;

                if (isRunning()) {
                    if (t < 1.0) {
                        m.setPosition(new LatLng(lat, lng));
                        handler.postDelayed(this, 100 / 4);
                    } else {
                        // Calling start again takes a fresh startTime and posts a new runnable, so
                        // the bounce repeats until stop.
                        MarkerBounceAnimation.this.start();
                    }
                } else {
                    m.setPosition(rootLocation);
                }
            }
        });

        return this;
    }
}
