/*
 * Tests the history screen's status and date filters on four shipments left in different states.
 * opened books them, moves three to delivered, cancelled and returned (assigned and picked up
 * before the return), launches the screen and waits for a total of four. shows polls the total
 * text until it reads the given count.
 */
package com.velterix.customer.ui.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velterix.common.config.Config;
import com.velterix.common.model.Shipment;
import com.velterix.customer.R;
import com.velterix.customer.ui.ShipmentServerTest;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Date;
import java.util.List;

public class HistoryJobTest extends ShipmentServerTest {

    private HistoryActivity opened() {
        List<Shipment> booked = booked(100000, 200000, 300000, 400000);
        delivered(booked.get(0));
        cancelled(booked.get(1));
        server.assign(booked.get(2).getId());
        server.pickUp(booked.get(2).getId());
        server.returnShipment(booked.get(2).getId(), "nobody home");
        HistoryActivity activity = launch(HistoryActivity.class, HistoryActivity.getCallingIntent(app));
        shows(activity, 4);
        return activity;
    }

    private static void shows(HistoryActivity activity, int n) {
        TextView count = activity.findViewById(R.id.tvNumOfBilling);
        waitFor(n + " shipments", () -> count.getText().toString().equals("Tổng số vận đơn: " + n));
    }

    @Test
    public void statusFilterKeepsMatchingShipments() {
        HistoryActivity activity = opened();
        Spinner states = activity.findViewById(R.id.spState);
        int[] expected = {1, 2, 4};
        for (int i = 0; i < 3; i++) {
            // Positions run 1, 2, 0, so each call changes the selection; a Spinner does not report
            // re-selecting the item already shown, so starting at 0 would not refilter. Position 0
            // shows all four.
            states.setSelection((i + 1) % 3);
            // Runs main-looper work due within the next 100 ms, so the selection callback fires
            // before the count is polled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shows(activity, expected[i]);
        }
    }

    @Test
    public void fromDateIsClampedToTheAvailableDays() {
        HistoryActivity activity = opened();
        // By default the range starts seven days back.
        assertEquals(LocalDate.now().minusDays(7), ((LocalDateTime) ReflectionHelpers.getField(activity, "startTime")).toLocalDate());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.mniFilter));
        pick(activity, "choose_date_dialog_from", LocalDate.now().minusYears(1));
        pick(activity, "choose_date_dialog_to", LocalDate.now());
        // A from-date a year back is replaced by the day of Config.getLatestTimeAvailable(), and
        // all four shipments are still in range.
        assertEquals(LocalDate.fromDateFields(new Date(Config.getLatestTimeAvailable())),
                ((LocalDateTime) ReflectionHelpers.getField(activity, "startTime")).toLocalDate());
        shows(activity, 4);

        // a range with no shipments empties the list
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.mniFilter));
        pick(activity, "choose_date_dialog_from", LocalDate.now().minusDays(3));
        pick(activity, "choose_date_dialog_to", LocalDate.now().minusDays(1));
        // The shipments were booked today, so a range that ends yesterday shows none.
        shows(activity, 0);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvContainer)).getAdapter().getItemCount());
    }
}
