/*
 * Tests the report screen and exposes static helpers that RateJobTest also uses. report() finds
 * the report fragment by its tag. loaded() waits for an exact number of visible timeline steps,
 * shown() returns the single visible action button, and fragments() counts attached fragments of a
 * type. The tests cover a delivered shipment's timeline, prices and rate button; which button a
 * cancelled or a new shipment shows; and that recreating the activity keeps a single report
 * fragment.
 */
package com.velterix.customer.ui.report;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.velterix.common.model.Shipment;
import com.velterix.common.util.Utils;
import com.velterix.customer.R;
import com.velterix.customer.ui.ShipmentServerTest;
import com.velterix.customer.ui.misc.ShipmentInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ReportJobTest extends ShipmentServerTest {
    /**
     * The report's three action buttons; shown expects at most one of them visible.
     */
    private static final int[] BUTTONS = {R.id.btnRate, R.id.btnViewDetail, R.id.btnRetry};
    /**
     * The six timeline step views in display order; loaded(n) expects the first n visible and the
     * rest GONE.
     */
    private static final int[] STEPS = {R.id.ssv01, R.id.ssv02, R.id.ssv03, R.id.ssv04, R.id.ssv05, R.id.ssv06};

    public static View report(ReportActivity activity) {
        // Throws a NullPointerException if no fragment tagged "frg_report" is attached.
        return activity.getSupportFragmentManager().findFragmentByTag("frg_report").getView();
    }

    public static View loaded(ReportActivity activity, int steps) {
        View v = report(activity);
        // Waits on the last expected step, for example steps = 4 waits on STEPS[3], then checks
        // every step; steps must be between 1 and 6 or the index is out of range.
        waitFor(steps + " timeline steps", () -> v.findViewById(STEPS[steps - 1]).getVisibility() == View.VISIBLE);
        for (int i = 0; i < STEPS.length; i++) {
            assertEquals(i < steps ? View.VISIBLE : View.GONE, v.findViewById(STEPS[i]).getVisibility());
        }
        return v;
    }

    /** The one action button the report shows. */
    public static int shown(View v) {
        // Stays 0 when no button is visible; a second visible button fails the assertion, because
        // found is no longer 0.
        int found = 0;
        for (int id : BUTTONS) {
            if (v.findViewById(id).getVisibility() == View.VISIBLE) {
                assertEquals("one button only", 0, found);
                found = id;
            }
        }
        return found;
    }

    private static String step(View v, int i) {
        return ((TextView) v.findViewById(STEPS[i]).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void deliveredShipmentShowsTimelineAndRate() {
        Shipment s = booked(250000).get(0);
        delivered(s);
        ReportActivity activity = launch(ReportActivity.class, ReportActivity.getCallingIntent(app, s));
        View v = loaded(activity, 4);
        assertEquals("Vận đơn được tạo", step(v, 0));
        assertEquals("Shipper nhận vận đơn", step(v, 1));
        assertEquals("Shipper đã lấy hàng", step(v, 2));
        assertEquals("Đã giao hàng", step(v, 3));
        // The income shows the COD amount grouped with a dot and no suffix, while the fee is
        // formatted with Utils.formatCurrency.
        assertEquals("250.000", ((TextView) v.findViewById(R.id.tvPriceIncome)).getText().toString());
        assertEquals(Utils.formatCurrency(s.getFee()), ((TextView) v.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(R.id.btnRate, shown(v));
        assertEquals("Đánh giá Nguyễn Văn An", ((TextView) v.findViewById(R.id.btnRate)).getText().toString());
    }

    @Test
    public void buttonFollowsState() {
        // Two shipments with zero COD: the first is cancelled and shows two steps ending in the
        // cancellation, with the retry button.
        List<Shipment> booked = booked(0, 0);
        cancelled(booked.get(0));
        View v = loaded(launch(ReportActivity.class, ReportActivity.getCallingIntent(app, booked.get(0))), 2);
        assertEquals("Vận đơn bị huỷ", step(v, 1));
        assertEquals(R.id.btnRetry, shown(v));

        // The second shipment is only booked, so it shows one step and the view-detail button.
        ReportActivity activity = launch(ReportActivity.class, ReportActivity.getCallingIntent(app, booked.get(1)));
        v = loaded(activity, 1);
        assertEquals(R.id.btnViewDetail, shown(v));
        // the rate button is hidden here; its own check answers a shipment with no shipper
        v.findViewById(R.id.btnRate).performClick();
        assertEquals("Vận đơn chưa được assign cho shipper", ShadowToast.getTextOfLatestToast());
        v.findViewById(R.id.btnViewDetail).performClick();
        // Tapping view detail opens the shipment detail fragment and no rating fragment.
        waitFor("shipment details", () -> fragments(activity, ShipmentInfoFragment.class) == 1);
        assertEquals(0, fragments(activity, RateFragment.class));
    }

    @Test
    public void recreatedReportKeepsOneReportFragment() {
        Shipment s = booked(0).get(0);
        ActivityController<ReportActivity> controller =
                Robolectric.buildActivity(ReportActivity.class, ReportActivity.getCallingIntent(app, s)).setup();
        // After recreation the restored fragment must be the only report fragment, and it must
        // still load its single step.
        controller.recreate();
        waitFor("recreated report", () -> fragments(controller.get(), ReportFragment.class) > 0);
        assertEquals(1, fragments(controller.get(), ReportFragment.class));
        loaded(controller.get(), 1);
    }

    public static int fragments(ReportActivity activity, Class<? extends Fragment> type) {
        // Uses isInstance, so subclasses of the type are counted too.
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            n += type.isInstance(f) ? 1 : 0;
        }
        return n;
    }
}
