/*
 * Checks that models come through Parcels.wrap, an android.os.Parcel and Parcels.unwrap with
 * nothing dropped. Inputs are first parsed from JSON with the app's configured Gson, so nested
 * objects, lists, enums and the timestamp take the shapes the app produces. The assertions then
 * walk the nested references to their leaves.
 */
package com.velterix.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.velterix.common.App;
import com.velterix.customer.ui.create.address.ShipmentInputModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Models wrapped with Parcels, written to an android.os.Parcel and read back, as the screens pass them. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private final Gson gson = ((App) RuntimeEnvironment.getApplication()).getAppComponent().provideShipmeGson();

    private <T> T roundTrip(T model) {
        // The write leaves the data position at the end; rewinding to 0 before reading makes the
        // read start at the written bytes. Recycling returns the parcel once the copy has been
        // read out.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(model), 0);
        parcel.setDataPosition(0);
        // The test's class loader is passed so that the wrapper's class can be found while
        // reading.
        T back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
        parcel.recycle();
        return back;
    }

    @Test
    public void customerComesBackWhole() {
        // The customer is parsed first and then round-tripped, so the assertions check what
        // survived the parcel and not only what Gson read.
        Customer customer = roundTrip(gson.fromJson("{\"id\":5,\"username\":\"bob123\",\"fullName\":\"Bob\",\"activated\":true,"
                + "\"promotionValue\":3000,\"authorities\":[{\"name\":\"ROLE_CUSTOMER\"}],"
                + "\"defaultAddress\":{\"id\":7,\"name\":\"Home\",\"lat\":10.5,\"type\":\"FROM\"},"
                + "\"bankAccount\":{\"owner\":\"Bob\",\"number\":\"123\",\"brand\":{\"id\":3,\"branch\":\"Q1\","
                + "\"bank\":{\"id\":7,\"name\":\"VCB\"},\"city\":{\"id\":1,\"name\":\"HCM\",\"support\":\"FROM\"}}},"
                + "\"createdAt\":\"2020-01-02T03:04:05.006\"}", Customer.class));
        assertEquals(5, customer.getId());
        assertEquals("bob123 Bob", customer.getUsername() + " " + customer.getFullName());
        assertEquals(3000, customer.getPromotionValue());
        assertTrue(customer.isValid());
        assertEquals("ROLE_CUSTOMER", customer.getAuthorities().get(0).getName());
        assertEquals(AddressType.FROM, customer.getDefaultAddress().getType());
        assertEquals(10.5, customer.getDefaultAddress().getLat(), 0);
        AccountBank account = customer.getBankAccount();
        assertEquals("Bob 123", account.getOwner() + " " + account.getNumber());
        assertEquals("Q1 VCB HCM", account.getBrand().getBranch() + " " + account.getBrand().getBank().getName()
                + " " + account.getBrand().getCity().getName());
        // The city's support value still reads as FROM after three levels of nesting.
        assertTrue(account.getBrand().getCity().isSupportFrom());
        // createdAt prints back with its millisecond part, so the timestamp keeps its full
        // precision through the parcel.
        assertEquals("2020-01-02T03:04:05.006", customer.createdAt.toString());
    }

    @Test
    public void feeOptionComesBackWithCarrierAndFees() {
        FeeOption option = gson.fromJson("{\"fee\":30000,\"estimatedTime\":\"2h\",\"fees\":[{\"fee\":20000,\"weight\":500},"
                + "{\"fee\":35000,\"weight\":2000}],\"carrier\":{\"id\":9001,\"username\":\"fastgo\",\"fullName\":\"Fast Go\","
                + "\"phone\":\"0909\",\"image\":\"c.png\"}}", FeeOption.class);
        ShipmentInputModel model = new ShipmentInputModel();
        model.setAddressFrom(gson.fromJson("{\"id\":7,\"name\":\"Home\",\"type\":\"FROM\"}", Address.class));
        model.setFeeOption(option);

        // The model is wrapped whole: the address set as "from" returns, and the unset "to" stays
        // null instead of becoming an empty object.
        ShipmentInputModel back = roundTrip(model);
        assertEquals("Home", back.getAddressFrom().getName());
        assertNull(back.getAddressTo());
        // The same checks run on the option read back inside the model and on the option
        // round-tripped alone, so both paths keep the fee tiers and the carrier.
        for (FeeOption o : new FeeOption[] {back.getFeeOption(), roundTrip(option)}) {
            assertEquals(30000, o.getFee());
            assertEquals("2h", o.getEstimatedTime());
            assertTrue(o.isCreateable());
            assertEquals(2, o.getFees().size());
            // Index 1 is the second tier (weight 2000, fee 35000), so the order of the list is
            // kept.
            assertEquals(2000, o.getFees().get(1).getWeight());
            assertEquals(35000, o.getFees().get(1).getFee());
            Carrier carrier = o.getCarrier();
            assertEquals(9001, carrier.id);
            assertEquals("fastgo Fast Go 0909 c.png", carrier.username + " " + carrier.fullName + " " + carrier.phone + " " + carrier.image);
        }
    }
}
