/*
 * Checks that the customer tracking service records positions while it runs and ignores them after
 * it is destroyed. Simulated fixes go through Robolectric's LocationManager shadow, and the result
 * is read from LocationTrackerService's stored last position.
 */
package com.velterix.customer.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.velterix.common.service.LocationTrackerService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CustomerTrackerServiceTest {

    private static Location at(double lat, double lng) {
        // Each fix carries the current wall-clock time and elapsed-realtime time, like a fix just
        // received.
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    @Test
    public void tracksUntilTheServiceIsDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the service is created, so its request for updates can
        // be made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ServiceController<CustomerTrackerService> service =
                Robolectric.buildService(CustomerTrackerService.class).create().startCommand(0, 1);
        // Idling lets the service finish any setup posted to the main thread before the first fix
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(lm).simulateLocation(at(21.03, 105.85));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21.03, LocationTrackerService.getLastKnowPosition(app).getLatitude(), 1e-4);

        // Destroyed without a stop request, as the system or stopService does it.
        service.destroy();
        // Six seconds pass after destroy, so any delayed work scheduled before destruction has run
        // before the next fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        shadowOf(lm).simulateLocation(at(10.77, 106.70));
        shadowOf(Looper.getMainLooper()).idle();
        // The second fix, in another city, is not recorded: the stored latitude is still the first
        // one.
        assertEquals(21.03, LocationTrackerService.getLastKnowPosition(app).getLatitude(), 1e-4);
    }
}
