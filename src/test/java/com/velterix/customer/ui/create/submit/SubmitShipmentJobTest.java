/*
 * Books drafts through the submit screen against the test server and checks where the app goes
 * next. draft saves a priced route with catalog 1 and a note straight into local storage. The
 * first test deletes one draft through the adapter and submits the rest; the second opens the
 * screen with no drafts. The sender comes from the default address that the login flow stores, so
 * the first test logs out and back in after creating that address.
 */
package com.velterix.customer.ui.create.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.CreateTest;
import com.velterix.customer.ui.create.address.ShipmentInputActivity;
import com.velterix.customer.ui.login.LoginActivity;
import com.velterix.customer.ui.login.LoginJobTest;
import com.velterix.customer.ui.tracking.TrackingActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class SubmitShipmentJobTest extends CreateTest {

    private void draft(Address from, Address to, String note) {
        ShipmentInput d = route(from, to);
        // The fee is copied from the route's fee option, so the draft carries a price when it is
        // submitted.
        d.setFee(d.getFeeOption().getFee());
        d.setCatalogId(1);
        d.setNote(note);
        d.save();
    }

    /** The sender is the default address that logging in keeps, as on every new shipment. */
    @Test
    public void swipedDraftIsDeletedAndTheRestAreBookedFromTheDefaultSender() {
        loggedIn("submit01", "123456");
        long fromId = api().createDefaultAddress(new AddressParam("Hàng Bài", "12", "Hoàn Kiếm", "Hà Nội", "An",
                "0900000001", 21.0245, 105.8532, AddressType.FROM)).toBlocking().first().getId();
        // Removing the session and logging in again through the screen makes the login fetch and
        // keep the newly created default address.
        component().provideSessionManager().remove();
        LoginActivity login = LoginJobTest.login("submit01", "123456");
        // The next screen starting marks the end of login, after which the default address can be
        // read from the config manager.
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        Address from = component().provideConfigManager().getDefaultFromAddress();
        Address to = address("5 Kim Mã", "Bình", AddressType.TO, 101);
        draft(from, to, "keep");
        draft(from, to, "swiped");
        SubmitShipmentActivity activity = launch(SubmitShipmentActivity.class, SubmitShipmentActivity.getCallingIntent(app));
        RecyclerView list = activity.findViewById(R.id.rvContainer);
        waitFor("drafts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((ShipmentDraftAdapter) list.getAdapter()).remove(1);
        assertEquals(1, drafts().size());

        activity.findViewById(R.id.btnSubmit).performClick();
        waitFor("tracking", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), next.getComponent().getClassName());
        Shipment booked = Parcels.unwrap(next.getParcelableExtra("shipment"));
        // The server holds only the booked shipment, so only the kept draft was sent.
        assertEquals(Collections.singletonList(booked.getId()), server.shipmentIds());
        assertEquals("keep", booked.getNote());
        // The sender on the booked shipment is the address created above, read back from the
        // server's shipment details.
        assertEquals(fromId, api().getShipmentDetail(booked.getId()).toBlocking().first().body().getAddressFrom().getId());
        assertEquals(app.getString(R.string.create_shipment_success), ShadowToast.getTextOfLatestToast());
        // Drafts are cleared only after booking completes, so the check polls instead of asserting
        // at once.
        waitFor("drafts cleared", () -> drafts().isEmpty());
    }

    @Test
    public void submitWithoutDraftsShowsItsMessage() {
        loggedIn("submit02", "123456");
        SubmitShipmentActivity activity = launch(SubmitShipmentActivity.class, SubmitShipmentActivity.getCallingIntent(app));
        // With no drafts the screen sends the user straight on to the address step.
        waitFor("redirect", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ShipmentInputActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSubmit).performClick();
        // Pressing submit anyway only shows the message, and nothing reaches the server.
        assertEquals("Vui lòng tạo vận đơn trước", ShadowToast.getTextOfLatestToast());
        assertTrue(server.shipmentIds().isEmpty());
    }
}
