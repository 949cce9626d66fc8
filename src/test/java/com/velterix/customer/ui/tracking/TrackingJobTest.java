/*
 * Exercises the tracking screen with a live test server and a logged-in customer. Each test
 * creates a shipment through the app's own API and may have the server assign, pick up or deliver
 * it. It then launches TrackingActivity and watches its TrackingShipperFragment. Fragment state
 * (the shown shipment, binding, map markers, socket) is read by reflection, and asynchronous loads
 * are awaited with waitFor rather than asserted at once. Covered are the map and shipper socket,
 * the hand-off to the report when a shipment ends, cancelling and its rules, and the shipper
 * profile with its dial button.
 */
package com.velterix.customer.ui.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentLog;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.rest.param.ShipmentDraft;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.databinding.FrgTrackingShipperBinding;
import com.velterix.customer.ui.report.ReportActivity;
import com.velterix.customer.ui.tracking.shipper.TrackingShipperFragment;
import com.velterix.customer.ui.tracking.shipperprofile.ShipperProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

public class TrackingJobTest extends ServerTest {
    /**
     * The shipper the server is told to assign; ShipperSocketTest assigns the same id.
     */
    private static final long SHIPPER = 501;

    /** A new shipment from Ba Đình to Hoàn Kiếm, created through the app's API by the logged-in customer. */
    public static Shipment newShipment(ShipmeApi api) {
        // Each call blocks, so both address ids exist before the draft refers to them; the map
        // test expects this sender latitude and the receiver longitude on its markers.
        Address from = api.createAddress(new AddressParam("Kim Mã", "12", "Ba Đình", "Hà Nội", "An", "0912345678",
                21.0341, 105.8142, AddressType.FROM)).toBlocking().first();
        Address to = api.createAddress(new AddressParam("Hàng Bài", "5", "Hoàn Kiếm", "Hà Nội", "Bình", "0987654321",
                21.0288, 105.8525, AddressType.TO)).toBlocking().first();
        ShipmentDraft d = new ShipmentDraft();
        d.addressFromId = from.getId();
        d.addressToId = to.getId();
        d.catalogId = 1;
        // The API takes a list of drafts and answers a response whose body holds the created
        // shipments; only the first is kept.
        return api.createShipment(Collections.singletonList(d)).toBlocking().first().body().get(0);
    }

    private Shipment newShipment() {
        return newShipment(component().provideShipmeApi());
    }

    /**
     * Throws an AssertionError rather than returning null when no tracking page is attached, so a
     * missing fragment fails the test at once.
     */
    private static TrackingShipperFragment page(TrackingActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrackingShipperFragment) {
                return (TrackingShipperFragment) f;
            }
        }
        throw new AssertionError("no tracking page");
    }

    /**
     * Reads a private field by reflection: renaming shipment or binding in the fragment breaks
     * these tests at run time, not at compile time.
     */
    private static Shipment shown(TrackingShipperFragment f) {
        return getField(f, "shipment");
    }

    private static FrgTrackingShipperBinding binding(TrackingShipperFragment f) {
        return getField(f, "binding");
    }

    private TrackingActivity track(Shipment s) {
        return launch(TrackingActivity.class, TrackingActivity.getCallingIntent(app, s));
    }

    @Test
    public void tracksTheShipperOnTheMap() throws InterruptedException {
        loggedIn("track01", "123456");
        Shipment s = newShipment();
        server.assign(s.getId(), SHIPPER);
        // Built with an ActivityController instead of launch so the test can pause and resume the
        // activity later.
        ActivityController<TrackingActivity> c = Robolectric.buildActivity(TrackingActivity.class,
                TrackingActivity.getCallingIntent(app, s)).setup();
        TrackingActivity a = c.get();
        TrackingShipperFragment f = page(a);
        waitFor("details with the shipper", () -> shown(f).getShipper() != null);
        // With a shipper assigned and nothing picked up, the status reads as picking.
        assertEquals(app.getString(R.string.status_picking), binding(f).llShipmentInfo.tvShipmentStatus.getText().toString());
        // The route and the markers are drawn after separate loads, so wait for both the polylines
        // and the drop-off marker.
        waitFor("route and markers", () -> !((List<?>) getField(f, "mPolylines")).isEmpty()
                && getField(f, "markerTo") != null);
        // 21.0341 and 105.8525 are the sender's latitude and the receiver's longitude from
        // newShipment.
        assertEquals(21.0341, ((Marker) getField(f, "markerFrom")).getPosition().latitude, 1e-9);
        assertEquals(105.8525, ((Marker) getField(f, "markerTo")).getPosition().longitude, 1e-9);

        // The move is sent again on each poll, so one sent before the socket connects is not lost;
        // the wait ends when the fragment's shipment holds the new position.
        waitFor("shipper moved by the socket", () -> {
            server.moveShipper(SHIPPER, 21.04, 105.83);
            return shown(f).getShipper().getLat() == 21.04 && shown(f).getShipper().getLng() == 105.83;
        });
        // The marker lags the shipment data, so it is awaited on its own.
        waitFor("shipper marker moved", () -> getField(f, "markerShipper") != null
                && ((Marker) getField(f, "markerShipper")).getPosition().longitude == 105.83);

        ViewPager pager = a.findViewById(R.id.vpMain);
        ViewGroup content = a.findViewById(android.R.id.content);
        // The bottom bar is taken to be the content view's last child; its first two children
        // switch the pager to pages 0 and 1.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        bar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        bar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());

        // paused, the screen's socket stays closed (past the 5 s reconnect delay)
        c.pause();
        Thread.sleep(6000);
        // Two reflective reads: the fragment's shipperSocket, then its webSocket, which is null
        // while closed.
        assertNull(getField(getField(f, "shipperSocket"), "webSocket"));
        c.resume();
        waitFor("socket open again", () -> getField(getField(f, "shipperSocket"), "webSocket") != null);
    }

    @Test
    public void endedShipmentGoesToReportAndLoadFailureToasts() {
        loggedIn("track02", "123456");
        Shipment s = newShipment();
        server.assign(s.getId(), SHIPPER);
        ActivityController<TrackingActivity> c = Robolectric.buildActivity(TrackingActivity.class,
                TrackingActivity.getCallingIntent(app, s)).setup();
        waitFor("details with the shipper", () -> shown(page(c.get())).getShipper() != null);
        server.pickUp(s.getId());
        server.deliver(s.getId());
        // Pausing and resuming makes the screen look at the shipment again; finding it delivered,
        // it opens the report and finishes.
        c.pause().resume();
        waitFor("report", () -> shadowOf(c.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());

        Shipment unknown = new Shipment();
        // An id 1000 past the new shipment, expected to be unknown to the server, so the load
        // fails; the screen toasts an error but stays open.
        unknown.setId(s.getId() + 1000);
        TrackingActivity a = track(unknown);
        waitFor("error toast", () -> "Có lỗi xảy ra khi load shipment".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /**
     * Depth-first search for the first EditText under a view, or null if there is none; the cancel
     * dialog's reason box is found this way instead of by id.
     */
    private static EditText field(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = field(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Taps cancel, types the reason and answers the dialog. */
    private static AlertDialog cancel(TrackingShipperFragment f, String reason, int button) {
        binding(f).llShipmentInfo.btnCancelShipment.performClick();
        // The dialog opened by the tap is the latest one Robolectric tracked.
        AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dlg.getWindow().getDecorView()).setText(reason);
        dlg.getButton(button).performClick();
        return dlg;
    }

    @Test
    public void cancelsWithAReason() {
        loggedIn("track03", "123456");
        Shipment s = newShipment();
        TrackingActivity a = track(s);
        TrackingShipperFragment f = page(a);
        // Cancelling is offered for a new, unassigned shipment.
        assertEquals(View.VISIBLE, binding(f).llShipmentInfo.btnCancelShipment.getVisibility());
        cancel(f, "Đổi ý", DialogInterface.BUTTON_POSITIVE);
        waitFor("screen closed", a::isFinishing);
        assertEquals("Huỷ vận đơn thành công", ShadowToast.getTextOfLatestToast());
        assertEquals("CANCELLED", server.status(s.getId()));
        // The typed reason becomes the content of the shipment's newest log entry.
        assertEquals("Đổi ý", last(s).getContent());
    }

    /**
     * Fetches the whole log and returns its last entry; an empty log throws
     * IndexOutOfBoundsException.
     */
    private ShipmentLog last(Shipment s) {
        List<ShipmentLog> logs = component().provideShipmeApi()
                .getShipmentLog(s.getId()).toBlocking().first();
        return logs.get(logs.size() - 1);
    }

    @Test
    public void cancelRules() {
        loggedIn("track04", "123456");
        Shipment s = newShipment();
        TrackingActivity a = track(s);
        TrackingShipperFragment f = page(a);
        AlertDialog dlg = cancel(f, "", DialogInterface.BUTTON_NEGATIVE);
        // The dialog cannot be dismissed by back or an outside tap, so only its buttons close it.
        assertFalse(shadowOf(dlg).isCancelable());
        // Runs pending main-thread work so that anything the negative button started has happened
        // before the status is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("NEW", server.status(s.getId()));
        assertFalse(a.isFinishing());

        // Once the shipment is picked up, the server refuses the cancel: a failure toast appears,
        // the status is unchanged and the screen stays open.
        server.assign(s.getId(), SHIPPER);
        server.pickUp(s.getId());
        cancel(f, "Muộn", DialogInterface.BUTTON_POSITIVE);
        waitFor("refusal toast", () -> "Huỷ vận đơn không thành công, vui lòng thử lại".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PICKED_UP", server.status(s.getId()));
        assertFalse(a.isFinishing());

        Shipment other = newShipment();
        TrackingActivity b = track(other);
        // An empty reason with the positive button still cancels, and the log records it as
        // Unknown.
        cancel(page(b), "", DialogInterface.BUTTON_POSITIVE);
        waitFor("screen closed", b::isFinishing);
        assertEquals("Unknown", last(other).getContent());
    }

    @Test
    public void showsAndCallsTheShipper() {
        loggedIn("track05", "123456");
        Shipment s = newShipment();
        server.assign(s.getId(), SHIPPER);
        TrackingActivity a = track(s);
        TrackingShipperFragment f = page(a);
        waitFor("details with the shipper", () -> shown(f).getShipper() != null);
        binding(f).llShipmentInfo.ivIcon.performClick();
        // Tapping the shipper's icon opens the profile of the assigned shipper.
        ShipperProfileActivity p = startedFrom(a, ShipperProfileActivity.class);
        assertEquals("Nguyễn Văn An", ((TextView) p.findViewById(R.id.tvUsername)).getText().toString());
        p.findViewById(R.id.btnCall).performClick();
        // The call button opens the dialer with the shipper's number rather than placing the call.
        Intent dial = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0901000001", dial.getDataString());

        // With no shipper in the intent, the call button starts nothing.
        ShipperProfileActivity none = launch(ShipperProfileActivity.class, new Intent(app, ShipperProfileActivity.class));
        none.findViewById(R.id.btnCall).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
