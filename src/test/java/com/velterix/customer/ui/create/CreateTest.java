/*
 * Base for create-flow tests that set up data through the app's own code. address() creates an
 * address on the server and also saves it in the local DB. route() builds a ShipmentInput with a
 * quote fetched for its two addresses, and synced() runs SyncService once to fill master data.
 * drafts() reads every saved ShipmentInput. All API calls block on toBlocking().first().
 */
package com.velterix.customer.ui.create;

import android.content.Intent;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.Address2Param;
import com.velterix.customer.ServerTest;
import com.velterix.customer.service.SyncService;

import org.robolectric.Robolectric;

import java.util.List;

/** Addresses, drafts and master data prepared through the app's own API client, sync service and DB models. */
public abstract class CreateTest extends ServerTest {

    protected ShipmeApi api() {
        return component().provideShipmeApi();
    }

    /** An address in a district (101 Ba Đình, 102 Hoàn Kiếm: Hà Nội; 201+: Hồ Chí Minh), kept in the address book. */
    protected Address address(String street, String name, AddressType type, long districtId) {
        Address a = api().createAddress2(new Address2Param(street, "0900000001", name, type, districtId)).toBlocking().first();
        // Saving locally puts the server's address into the address book tables that the screens
        // read.
        a.save();
        return a;
    }

    /** A route with its quote, as step 1 hands it on. */
    protected ShipmentInput route(Address from, Address to) {
        ShipmentInput d = new ShipmentInput();
        d.setAddressFrom(from);
        d.setAddressTo(to);
        // Fetches the quote for the pair of address ids and blocks until it arrives. The draft is
        // not saved here; callers save it if they need to.
        d.setFeeOption(api().getFeeOption(from.getId(), to.getId()).toBlocking().first());
        return d;
    }

    protected void synced() {
        // Runs the sync synchronously on the test thread, so master data is in the DB when this
        // returns.
        Robolectric.buildIntentService(SyncService.class, new Intent(app, SyncService.class)).create().handleIntent();
    }

    protected static List<ShipmentInput> drafts() {
        // Queries every ShipmentInput row stored through DBFlow.
        return new Select().from(ShipmentInput.class).queryList();
    }
}
