/*
 * Runs the app's push handling against the test server. push() starts CustomerGcmListenerService
 * with a JSON message built by assigned(). The tests then wait for an open home list and tracking
 * page to reload, check that the system notification shows the newest message, and check that
 * tapping it opens PushActivity with that text. They also check that disabled notifications or
 * unparsable messages post nothing. Each test logs in its own user before opening screens, and it
 * reads notifications from the shadow of the app's NotificationManager.
 */
package com.velterix.customer.service.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velterix.common.model.Shipment;
import com.velterix.common.ui.push.PushActivity;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.ui.home.HomeActivity;
import com.velterix.customer.ui.tracking.TrackingActivity;
import com.velterix.customer.ui.tracking.TrackingJobTest;
import com.velterix.customer.ui.tracking.shipper.TrackingShipperFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import rx.Subscription;

public class PushJobTest extends ServerTest {

    /**
     * Runs one startCommand on a Robolectric-built service, so the listener receives the message
     * before this returns. Any work it posts to other threads or loopers still has to be awaited
     * by the caller.
     */
    private void push(String message) {
        Intent intent = new Intent(app, CustomerGcmListenerService.class)
                .putExtra("from", "000000000000").putExtra("message", message);
        Robolectric.buildService(CustomerGcmListenerService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Uses a fixed default content for tests that only care that a shipper was assigned.
     */
    private static String assigned(long shipmentId) {
        return assigned(shipmentId, "Shipper đã nhận đơn");
    }

    /**
     * Concatenates the content unchanged into the SHIPPER_ASSIGN envelope, repeating the command
     * inside data. For example, assigned(7, "x") yields
     * {"command":"SHIPPER_ASSIGN","data":{"command":"SHIPPER_ASSIGN","content":"x","shipmentId":7}}.
     */
    private static String assigned(long shipmentId, String content) {
        return "{\"command\":\"SHIPPER_ASSIGN\",\"data\":{\"command\":\"SHIPPER_ASSIGN\","
                + "\"content\":\"" + content + "\",\"shipmentId\":" + shipmentId + "}}";
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Returns -1 while the list has no adapter, so a wait for 0 rows cannot pass before the first
     * load has set one.
     */
    private static int rows(HomeActivity home) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(R.id.rvContainer)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Scans the attached fragments for the tracking page and fails the test with an AssertionError
     * when none is attached.
     */
    private static TrackingShipperFragment page(TrackingActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrackingShipperFragment) {
                return (TrackingShipperFragment) f;
            }
        }
        throw new AssertionError("no tracking page");
    }

    @Test
    public void pushRefreshesOpenScreensAndNotifies() {
        loggedIn("push01", "123456");
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        waitFor("empty home", () -> rows(home) == 0);
        Shipment s = TrackingJobTest.newShipment(component().provideShipmeApi());
        TrackingActivity tracking = launch(TrackingActivity.class, TrackingActivity.getCallingIntent(app, s));
        TrackingShipperFragment f = page(tracking);
        // Reads the detail-load subscription by reflection. The wait passes only once it exists
        // and has unsubscribed, so the first load has finished, and a shipper seen later must come
        // from the push-driven reload.
        waitFor("details loaded", () -> getField(f, "loadShipmentDetailSubscription") != null
                && ((Subscription) getField(f, "loadShipmentDetailSubscription")).isUnsubscribed());
        // Assigns the shipper on the server before the push, so the reload that the push triggers
        // finds the shipper there.
        server.assign(s.getId(), 501);

        push(assigned(s.getId()));
        waitFor("home refreshed", () -> rows(home) == 1);
        // Reads the page's shipment field by reflection and waits until the reloaded copy carries
        // a shipper.
        waitFor("tracking refreshed", () -> ((Shipment) getField(f, "shipment")).getShipper() != null);

        // A second push while the first notification is untapped: the notification opens the second.
        push(assigned(s.getId(), "Shipper sắp đến"));
        // Reads only the first notification: it must already show the second push's text.
        Notification n = notifications().get(0);
        assertEquals("Shipper sắp đến", shadowOf(n).getContentText().toString());
        // Replays the notification's saved content intent as a launch of PushActivity, as a tap on
        // the notification would.
        PushActivity p = launch(PushActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        DialogFragment dlg = (DialogFragment) p.getSupportFragmentManager().findFragmentByTag("dlg_push");
        assertEquals("Shipper sắp đến", ((TextView) dlg.getView().findViewById(R.id.tvContent)).getText().toString());
        // Clicking the dialog's middle button must end the screen.
        dlg.getView().findViewById(R.id.btnMiddle).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void notificationsOffOrBadMessageShowNothing() {
        loggedIn("push02", "123456");
        // Turns notifications off before any screen opens, so the push below can only refresh the
        // list.
        component().provideConfigManager().setNotificationEnable(false);
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        waitFor("empty home", () -> rows(home) == 0);
        TrackingJobTest.newShipment(component().provideShipmeApi());
        // Sends a push for id 1 rather than the new shipment's id. The test only needs the home
        // list to reload to its one row while the notification count stays at 0.
        push(assigned(1));
        waitFor("home refreshed", () -> rows(home) == 1);
        assertEquals(0, notifications().size());

        component().provideConfigManager().setNotificationEnable(true);
        push("not a push");
        push("");
        // Drains the main looper so any work posted for the bad and empty messages runs before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications().size());
        // A PushActivity started without push extras must finish at once.
        assertTrue(launch(PushActivity.class, new Intent(app, PushActivity.class)).isFinishing());
    }
}
