/*
 * Base for screen tests that need shipments in given states. booked() logs in when needed and
 * creates shipments through the app's ShipmeApi. delivered() and cancelled() move them on through
 * the test server or the API, and detail() reads them back. Every call blocks on its Rx observable
 * with toBlocking().first(), so each helper returns only after the server has answered. row,
 * shipmentOf and pick let subclasses read lists, screen intents and date pickers.
 */
package com.velterix.customer.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.Shipment;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.Address2Param;
import com.velterix.common.rest.param.Reason;
import com.velterix.common.rest.param.ShipmentDraft;
import com.velterix.customer.ServerTest;

import org.joda.time.LocalDate;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/** Books shipments (one trip) through the app's ShipmeApi for the screens that show them. */
public abstract class ShipmentServerTest extends ServerTest {

    protected ShipmeApi api() {
        return component().provideShipmeApi();
    }

    /** Logs in (once) and books one shipment per COD, all from one address in Hoàn Kiếm to Ba Đình. */
    protected List<Shipment> booked(long... cods) {
        // Logs in only when no session exists, so repeated booked() calls in one test share the
        // same user.
        if (component().provideSessionManager().get() == null) {
            loggedIn("carol01", "123456");
        }
        // Creates a single sender address and reuses its id in every draft.
        Address from = api().createAddress2(new Address2Param("12 Hàng Bài", "0900000001", "Carol", AddressType.FROM, 102))
                .toBlocking().first();
        List<ShipmentDraft> drafts = new ArrayList<>();
        // Gives each COD its own newly created recipient address. For example, booked(0, 50000)
        // makes two recipient addresses and two drafts, then sends one createShipment call for
        // both.
        for (long cod : cods) {
            ShipmentDraft d = new ShipmentDraft();
            d.addressFromId = from.getId();
            d.addressToId = api().createAddress2(new Address2Param("5 Kim Mã", "0910000002", "Dan", AddressType.TO, 101))
                    .toBlocking().first().getId();
            d.catalogId = 1;
            d.cod = cod;
            drafts.add(d);
        }
        // Returns the body of the first response, which is the list of created shipments.
        return api().createShipment(drafts).toBlocking().first().body();
    }

    /** The shipper side takes the shipment through to delivery. */
    protected void delivered(Shipment s) {
        // Runs the shipper steps in the order a shipper does them: assign, pick up, deliver.
        server.assign(s.getId());
        server.pickUp(s.getId());
        server.deliver(s.getId());
    }

    protected void cancelled(Shipment s) {
        api().cancelShipment(s.getId(), new Reason("changed my mind")).toBlocking().first();
    }

    protected Shipment detail(Shipment s) {
        return api().getShipmentDetail(s.getId()).toBlocking().first().body();
    }

    /** Row i of a list, laid out at phone size (the test looper draws no frames by itself). */
    protected static View row(RecyclerView rv, int i) {
        // Measures and lays out exactly at 1080x1920 so the RecyclerView binds its visible rows. A
        // position that does not fit in that space has no holder, so reading itemView then throws
        // a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The shipment a screen was started with. */
    protected static Shipment shipmentOf(Intent intent) {
        // Expects the Parceler-wrapped "shipment" extra that the screens' calling intents carry.
        return Parcels.unwrap(intent.getParcelableExtra("shipment"));
    }

    /** Picks a day in the (not cancelable) date picker shown under tag, as tapping the day and "done" does. */
    protected static void pick(FragmentActivity activity, String tag, LocalDate day) {
        // Drains the main looper first, so the transaction showing the dialog has committed and
        // the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertFalse(picker.isCancelable());
        // Subtracts one because the picker counts months from 0 while Joda counts them from 1. For
        // example, 15 March arrives as (year, 2, 15).
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        picker.getView().findViewById(com.fourmob.datetimepicker.R.id.done).performClick();
        // Drains the looper again so the work posted by "done" runs before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
