/*
 * Drives step 1 of shipment creation, ShipmentInputActivity, through an ActivityController. pick()
 * taps a sender or recipient row, checks the picker intent it starts, and feeds back an address as
 * the picker's result between pause and resume. The tests wait for the view model's quote and
 * distance, then check the draft passed to InputExtraActivity. They also cover state kept over
 * recreation and the messages shown when addresses are missing or cannot be located.
 */
package com.velterix.customer.ui.create.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.CreateTest;
import com.velterix.customer.ui.create.address.input.InputAddressActivity;
import com.velterix.customer.ui.create.extra.InputExtraActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ShipmentInputJobTest extends CreateTest {

    private ActivityController<ShipmentInputActivity> open() {
        // Grants location before setup, because setup runs create, start and resume at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(ShipmentInputActivity.class, ShipmentInputActivity.getCallingIntent(app, null)).setup();
    }

    /** Taps the sender or recipient row and returns the address from the picker it opens. */
    private static void pick(ActivityController<ShipmentInputActivity> c, int row, Address address) {
        c.get().findViewById(row).performClick();
        Intent picker = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        assertEquals(InputAddressActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's isFrom extra must be true only for the sender row.
        assertEquals(row == R.id.rlFrom, picker.getBooleanExtra("isFrom", false));
        // Delivers the result between pause and resume, as happens when a real picker returns.
        c.pause();
        shadowOf(c.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", Parcels.wrap(address)));
        c.resume();
    }

    @Test
    public void routeIsDrawnAndQuotedThenGoesToGoods() {
        loggedIn("route01", "123456");
        Address from = address("12 Hàng Bài", "An", AddressType.FROM, 102);
        Address to = address("5 Kim Mã", "Bình", AddressType.TO, 101);
        ActivityController<ShipmentInputActivity> c = open();
        pick(c, R.id.rlFrom, from);
        pick(c, R.id.rlTo, to);
        ShipmentInputViewModel vm = c.get().viewModel;
        // Quote and distance arrive asynchronously, so the wait needs both to be set.
        waitFor("quote and route", () -> vm.getModel().getFeeOption() != null && vm.getDistance() > 0);
        // Compares the screen's fee with a fresh quote for the same pair of ids.
        assertEquals(api().getFeeOption(from.getId(), to.getId()).toBlocking().first().getFee(), vm.getModel().getFeeOption().getFee());
        // Choosing a sender also makes it the default sender.
        assertEquals(from.getId(), component().provideConfigManager().getDefaultFromAddress().getId());

        c.get().findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(InputExtraActivity.class.getName(), next.getComponent().getClassName());
        ShipmentInput draft = Parcels.unwrap(next.getParcelableExtra("shipmentInput"));
        assertEquals(to.getId(), draft.getAddressTo().getId());
        // A delta of 0 requires the draft's distance to equal the view model's exactly.
        assertEquals(vm.getDistance(), draft.getDistance(), 0);
        assertEquals(vm.getModel().getFeeOption().getFee(), draft.getFeeOption().getFee());
    }

    @Test
    public void chosenRouteSurvivesRecreation() {
        loggedIn("route02", "123456");
        ActivityController<ShipmentInputActivity> c = open();
        pick(c, R.id.rlFrom, address("12 Hàng Bài", "An", AddressType.FROM, 102));
        Address to = address("5 Kim Mã", "Bình", AddressType.TO, 101);
        pick(c, R.id.rlTo, to);
        // Recreation destroys the activity and builds it again from saved state. The reflected
        // field must still hold the chosen recipient.
        c.recreate();
        ShipmentInput kept = ReflectionHelpers.getField(c.get(), "shipmentInput");
        assertEquals(to.getId(), kept.getAddressTo().getId());
    }

    @Test
    public void nextNeedsBothAddressesAndALocatableRoute() {
        loggedIn("route03", "123456");
        ActivityController<ShipmentInputActivity> c = open();
        // Tapping the recipient row before a sender only shows a toast and starts no picker.
        c.get().findViewById(R.id.rlTo).performClick();
        assertEquals(app.getString(R.string.alert_input_sender_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        c.get().findViewById(R.id.btnNext).performClick();
        assertEquals("Nhập địa chỉ trước", ShadowToast.getTextOfLatestToast());

        pick(c, R.id.rlFrom, address("12 Hàng Bài", "An", AddressType.FROM, 102));
        // Builds a recipient through the older address API with these raw values. Its quote still
        // arrives below, but Next then refuses the route.
        Address nowhere = api().createAddress(new AddressParam("Ngõ Vắng", "1", "Không rõ", "Không rõ", "Bình", "0911",
                -1, -1, AddressType.TO)).toBlocking().first();
        pick(c, R.id.rlTo, nowhere);
        ShipmentInputViewModel vm = c.get().viewModel;
        waitFor("quote", () -> vm.getModel().getFeeOption() != null);
        c.get().findViewById(R.id.btnNext).performClick();
        assertEquals("Không xác định được vị trí địa chỉ nhận", ShadowToast.getTextOfLatestToast());
    }
}
