/*
 * Runs the retry flow through real activities against the test server. Both shipments of a booked
 * trip are cancelled, and the report screen hands off to RetryActivity. Submitting there must
 * create new shipments and open tracking on the first of them. The second test checks the
 * refusals: a trip that is not wholly cancelled, or an intent with no trip, closes the screen
 * without a list or any server change.
 */
package com.velterix.customer.ui.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velterix.common.model.Shipment;
import com.velterix.customer.R;
import com.velterix.customer.ui.ShipmentServerTest;
import com.velterix.customer.ui.report.ReportActivity;
import com.velterix.customer.ui.report.ReportJobTest;
import com.velterix.customer.ui.tracking.TrackingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class RetryJobTest extends ShipmentServerTest {

    @Test
    public void retryingCancelledTripTracksItsNewFirstShipment() {
        List<Shipment> booked = booked(100000, 200000);
        cancelled(booked.get(0));
        cancelled(booked.get(1));
        // The report is opened on the second shipment, yet the retry still covers the whole trip.
        ReportActivity report = launch(ReportActivity.class, ReportActivity.getCallingIntent(app, booked.get(1)));
        ReportJobTest.loaded(report, 2).findViewById(R.id.btnRetry).performClick();
        assertTrue(report.isFinishing());
        RetryActivity retry = startedFrom(report, RetryActivity.class);
        RecyclerView rv = retry.findViewById(R.id.rvContainer);
        // The list is filled asynchronously, so poll for the adapter; it then holds both shipments
        // of the trip.
        waitFor("the trip's shipments", () -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        retry.findViewById(R.id.btnSubmit).performClick();
        waitFor("retried trip", retry::isFinishing);
        assertEquals("Chạy lại vận đơn thành công", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(retry).getNextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), next.getComponent().getClassName());
        Shipment first = shipmentOf(next);
        // Two booked plus two made by the retry, so it adds shipments instead of reviving the
        // cancelled ones.
        assertEquals(4, server.shipmentIds().size());
        assertTrue(first.getId() > booked.get(1).getId());
        assertEquals("NEW", server.status(first.getId()));
        // The new first shipment keeps the first booked COD of 100000.
        assertEquals(100000L, first.getCod());
    }

    @Test
    public void tripNotAllCancelledOrMissingClosesScreen() {
        List<Shipment> booked = booked(0, 0);
        // Only one of the two is cancelled, which must make the retry refuse.
        cancelled(booked.get(0));
        RetryActivity retry = launch(RetryActivity.class, RetryActivity.getCallingIntent(app, booked.get(0).getTripId()));
        waitFor("screen closed", retry::isFinishing);
        assertNull(((RecyclerView) retry.findViewById(R.id.rvContainer)).getAdapter());
        // Still only the two booked shipments: nothing was recreated.
        assertEquals(2, server.shipmentIds().size());
        // An intent without a trip id finishes at once, before any wait.
        assertTrue(launch(RetryActivity.class, new Intent(app, RetryActivity.class)).isFinishing());
    }
}
