/*
 * Checks the transaction statistics screen against shipments booked on the test server. Only the
 * first booked shipment is delivered before the screen is launched. Its totals, date labels and
 * list are then compared with values worked out from the booked COD and fees. The second test
 * narrows the date range through the filter dialogs and expects the totals to drop to zero.
 */
package com.velterix.customer.ui.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velterix.common.model.Shipment;
import com.velterix.common.util.Utils;
import com.velterix.customer.R;
import com.velterix.customer.ui.ShipmentServerTest;
import com.velterix.customer.ui.misc.ShipmentInfoActivity;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Test;

import java.util.List;

public class TransactionJobTest extends ShipmentServerTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Delivers the first shipment, opens the screen and waits for the list; every booked shipment
     * is listed, delivered or not.
     */
    private TransactionActivity opened(List<Shipment> booked) {
        delivered(booked.get(0));
        TransactionActivity activity = launch(TransactionActivity.class, TransactionActivity.getCallingIntent(app));
        ListView list = activity.findViewById(R.id.lvContainer);
        waitFor("statistics", () -> list.getAdapter() != null);
        assertEquals(booked.size(), list.getAdapter().getCount());
        return activity;
    }

    @Test
    public void showsTotalsAndListOfTheRange() {
        List<Shipment> booked = booked(300000, 50000);
        TransactionActivity activity = opened(booked);
        long fee0 = booked.get(0).getFee(), fees = fee0 + booked.get(1).getFee();
        // The COD total counts only the delivered shipment: 300000, shown as 300.000 đ, while the
        // fee total sums both shipments.
        assertEquals("300.000 đ", text(activity, R.id.tvTotalCod));
        assertEquals(Utils.formatCurrency(fees) + " đ", text(activity, R.id.tvTotalFee));
        // Income is the delivered COD less its own fee, so 300000 minus fee0.
        assertEquals(Utils.formatCurrency(300000 - fee0) + " đ", text(activity, R.id.tvPriceIncome));
        // The payout date shown is the Monday of next week.
        LocalDate monday = LocalDate.now().plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY);
        assertEquals(monday.toString("dd/MM/yyyy"), text(activity, R.id.tvDateIncome));
        // The default range runs from four days ago to today.
        assertEquals(LocalDate.now().minusDays(4).toString("dd/MM"), text(activity, R.id.tvDateFrom));
        assertEquals(LocalDate.now().toString("dd/MM"), text(activity, R.id.tvDateTo));
        ListView list = activity.findViewById(R.id.lvContainer);
        // Row 1 opens the first booked shipment, so that shipment is listed second.
        list.getAdapter().getView(1, null, list).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipmentInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(booked.get(0).getId(), shipmentOf(next).getId());
    }

    @Test
    public void pickedRangeReloadsTotals() {
        TransactionActivity activity = opened(booked(300000));
        activity.findViewById(R.id.ivFillter).performClick();
        pick(activity, "choose_date_dialog_from", LocalDate.now().minusDays(20));
        assertEquals(LocalDate.now().minusDays(20).toString("dd/MM"), text(activity, R.id.tvDateFrom));
        pick(activity, "choose_date_dialog_to", LocalDate.now().minusDays(1));
        // A range ending yesterday leaves out today's shipment, so both totals fall to 0 đ.
        waitFor("empty range", () -> text(activity, R.id.tvTotalCod).equals("0 đ"));
        assertEquals("0 đ", text(activity, R.id.tvTotalFee));
        assertEquals(LocalDate.now().minusDays(1).toString("dd/MM"), text(activity, R.id.tvDateTo));
    }
}
