package com.velterix.customer.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velterix.common.model.Shipment;
import com.velterix.customer.R;
import com.velterix.customer.ui.ShipmentServerTest;
import com.velterix.customer.ui.history.HistoryActivity;

import org.junit.Test;

import java.time.Duration;

public class ShipmentInfoJobTest extends ShipmentServerTest {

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(s.getTrackingNumber(), text(info, R.id.trackingNumberView));
        assertEquals("DELIVERED", text(info, R.id.statusView));
        assertEquals("Dan", text(info, R.id.addressNameView));
        assertEquals("150.000 đ", text(info, R.id.codView));
        assertEquals("Nguyễn Văn An", text(info, R.id.shipperNameView));
    }
}
