/*
 * Checks the manager screen against the shipment server set up by ShipmentServerTest. Each test
 * books shipments through base-class helpers, launches ManagerActivity and waits on the
 * RecyclerView adapter before asserting. One test checks where a tap on each row leads, which
 * depends on whether that shipment was delivered. The other test checks that the list is fetched
 * again on a pull-to-refresh call and again when a Push is sent on the bus.
 */
package com.velterix.customer.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velterix.common.model.Shipment;
import com.velterix.common.model.gcm.Push;
import com.velterix.customer.R;
import com.velterix.customer.ui.ShipmentServerTest;
import com.velterix.customer.ui.report.ReportActivity;
import com.velterix.customer.ui.tracking.TrackingActivity;

import org.junit.Test;

import java.util.List;

public class ManagerJobTest extends ShipmentServerTest {

    @Test
    public void deliveredOpensReportOthersOpenTracking() {
        List<Shipment> booked = booked(100000, 200000);
        delivered(booked.get(0));
        ManagerActivity activity = launch(ManagerActivity.class, ManagerActivity.getCallingIntent(app));
        RecyclerView rv = activity.findViewById(R.id.rvContainer);
        // The adapter is only checked once it is attached, so the count below never reads from a
        // null adapter.
        waitFor("recent shipments", () -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row order is not assumed: each started intent's shipment is compared by id with the
        // delivered one, so the delivered row must open the report and the other row the tracking
        // screen.
        for (int i = 0; i < 2; i++) {
            row(rv, i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            boolean done = shipmentOf(next).getId() == booked.get(0).getId();
            assertEquals((done ? ReportActivity.class : TrackingActivity.class).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void reloadsOnRefreshAndPush() {
        booked(100000);
        ManagerActivity activity = launch(ManagerActivity.class, ManagerActivity.getCallingIntent(app));
        RecyclerView rv = activity.findViewById(R.id.rvContainer);
        waitFor("first list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // This booking and the next are made after the first list is shown, so counts of 2 and
        // then 3 can only appear if the screen asks the server again.
        booked(300000);
        activity.onRefresh();
        waitFor("list after pull to refresh", () -> rv.getAdapter().getItemCount() == 2);
        booked(400000);
        component().provideRxBus().send(new Push());
        waitFor("list after a push", () -> rv.getAdapter().getItemCount() == 3);
    }
}
