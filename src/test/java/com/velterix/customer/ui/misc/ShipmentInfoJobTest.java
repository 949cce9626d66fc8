/*
 * Tests the shipment detail screen in two ways. First it is opened from a history row and then
 * recreated; second it is opened with no shipment at all and then sent an update on the bus. The
 * text helper reads views straight off the activity. The recreate check counts fragments by type
 * so that a duplicated detail fragment would be caught. The no-shipment check reads the fragment's
 * private bus subscription by reflection to confirm it is still listening.
 */
package com.velterix.customer.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velterix.common.model.Events;
import com.velterix.common.model.Shipment;
import com.velterix.customer.R;
import com.velterix.customer.ui.ShipmentServerTest;
import com.velterix.customer.ui.history.HistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import rx.Subscription;

public class ShipmentInfoJobTest extends ShipmentServerTest {

    /**
     * Casts the view found by id to TextView, so an id that belongs to another kind of view throws
     * here.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void historyRowOpensItsDetails() {
        Shipment s = booked(150000).get(0);
        delivered(s);
        HistoryActivity history = launch(HistoryActivity.class, HistoryActivity.getCallingIntent(app));
        RecyclerView rv = history.findViewById(R.id.rvContainer);
        waitFor("history", () -> rv.getAdapter() != null);
        row(rv, 0).performClick();
        ShipmentInfoActivity info = startedFrom(history, ShipmentInfoActivity.class);
        // Runs 100 ms of queued main-looper work so the started detail screen can bind the
        // shipment before its fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(s.getTrackingNumber(), text(info, R.id.trackingNumberView));
        assertEquals("DELIVERED", text(info, R.id.statusView));
        assertEquals("Dan", text(info, R.id.addressNameView));
        // The COD amount is grouped with a dot and carries a currency suffix: 150000 shows as
        // 150.000 followed by the suffix.
        assertEquals("150.000 đ", text(info, R.id.codView));
        assertEquals("Nguyễn Văn An", text(info, R.id.shipperNameView));

        // recreated (e.g. rotated), it shows the restored fragment alone
        ShipmentInfoActivity again = Robolectric.buildActivity(ShipmentInfoActivity.class, info.getIntent())
                .setup().recreate().get();
        // Only ShipmentInfoFragment instances are counted, so one added on top of the restored
        // fragment would make the count 2 and fail the check.
        int shown = 0;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            shown += f instanceof ShipmentInfoFragment ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void screenWithoutShipmentIgnoresUpdates() {
        // A null shipment opens the screen with nothing bound, so an UpdateShipment for an
        // unrelated booking must leave the tracking number empty.
        ShipmentInfoActivity info = launch(ShipmentInfoActivity.class, ShipmentInfoActivity.getCallingIntent(app, null));
        component().provideRxBus().send(new Events.UpdateShipment(booked(150000).get(0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(info, R.id.trackingNumberView));
        Fragment shown = info.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // The private busSubscription is read by reflection: it must still be active, so the
        // fragment ignored the event without dropping its bus listener.
        assertFalse("still listening", ((Subscription) getField(shown, "busSubscription")).isUnsubscribed());
    }
}
