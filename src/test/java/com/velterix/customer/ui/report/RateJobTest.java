/*
 * Tests the rating screen that opens from the report of a delivered shipment. rateScreen() waits
 * for the four-step report, taps its rate button and returns the view of the RateFragment that
 * opens. The tests then set stars and feedback, submit, and read the server's shipment detail. A
 * success must close the rating screen, store the rating on both the shipment and its shipper, and
 * reload the report. A refusal must keep the rating screen open and leave the first rating on the
 * server.
 */
package com.velterix.customer.ui.report;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.velterix.common.model.Shipment;
import com.velterix.common.rest.param.RateParam;
import com.velterix.customer.R;
import com.velterix.customer.ui.ShipmentServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RateJobTest extends ShipmentServerTest {

    /**
     * Needs a delivered shipment: ReportJobTest.loaded waits for exactly four timeline steps.
     * Throws AssertionError if no RateFragment is found, even after the count wait.
     */
    private View rateScreen(ReportActivity activity) {
        View report = ReportJobTest.loaded(activity, 4);
        report.findViewById(R.id.btnRate).performClick();
        waitFor("rate screen", () -> ReportJobTest.fragments(activity, RateFragment.class) == 1);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RateFragment) {
                return f.getView();
            }
        }
        throw new AssertionError();
    }

    @Test
    public void ratingTheShipperReloadsTheReport() {
        Shipment s = booked(100000).get(0);
        delivered(s);
        ReportActivity activity = launch(ReportActivity.class, ReportActivity.getCallingIntent(app, s));
        View rate = rateScreen(activity);
        RatingBar stars = rate.findViewById(R.id.rvRate);
        // The bar starts at five stars.
        assertEquals(5f, stars.getRating(), 0);
        stars.setRating(4);
        ((EditText) rate.findViewById(R.id.etFeedback)).setText("Giao nhanh");
        rate.findViewById(R.id.btnRate).performClick();
        waitFor("rate screen closed", () -> ReportJobTest.fragments(activity, RateFragment.class) == 0);
        assertEquals("Cảm ơn bạn đã đánh giá", ShadowToast.getTextOfLatestToast());
        // With this single rating, the shipment's rate and its shipper's rate both come out as 4.
        assertEquals(4, detail(s).getRate(), 0);
        assertEquals(4, detail(s).getShipper().getRate(), 0);
        View report = ReportJobTest.report(activity);
        // After rating, the reloaded report must show the view-detail button in place of the rate
        // button.
        waitFor("reloaded report", () -> ReportJobTest.shown(report) == R.id.btnViewDetail);
    }

    @Test
    public void starsSnapToOneAndRefusalKeepsScreen() {
        Shipment s = booked(100000).get(0);
        delivered(s);
        ReportActivity activity = launch(ReportActivity.class, ReportActivity.getCallingIntent(app, s));
        View rate = rateScreen(activity);
        RatingBar stars = rate.findViewById(R.id.rvRate);
        // Setting zero stars snaps to one, so the lowest rating that can be sent is 1.
        stars.setRating(0);
        assertEquals(1f, stars.getRating(), 0);
        // rated meanwhile elsewhere: the backend refuses a second rating
        api().rateShipment(s.getId(), new RateParam(2, "")).toBlocking().first();
        rate.findViewById(R.id.btnRate).performClick();
        waitFor("refusal", () -> "Gửi đánh giá thất bại, vui lòng thử lại".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ReportJobTest.fragments(activity, RateFragment.class));
        // The server keeps the first rating of 2, not the one star tried from the screen.
        assertEquals(2, detail(s).getRate(), 0);
    }
}
