/*
 * Exercises the project's DBFlow models against the app's database under Robolectric, reading them
 * back through the same Select queries and Address.Util helpers the app uses. Small builders
 * create Address rows and turn query results into id lists, so each assertion also checks the
 * order of the rows. The sync helper empties a table and then inserts parsed JSON. The master-data
 * test uses it to show that references between tables are resolved by id when read, not copied at
 * insert time.
 */
package com.velterix.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.runtime.transaction.process.InsertModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.ProcessModelInfo;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The project's adapters and queries over the database App sets up, as the screens and SyncService use them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * The Gson is the configured instance the app's component provides, not a plain one, so parsed
     * JSON takes the same shapes the app gives it.
     */
    private final Gson gson = ((App) RuntimeEnvironment.getApplication()).getAppComponent().provideShipmeGson();

    /**
     * Every built address shares city "HCM", phone "0909" and type FROM, and uses lat for both
     * coordinates, so passing -1 gives the (-1, -1) position that the cache lookup below matches.
     */
    private static Address address(long id, String name, String street, String district, double lat) {
        Address a = new Address();
        a.setId(id);
        a.setName(name);
        a.setStreetName(street);
        a.setDistrict(district);
        a.setCity("HCM");
        a.setPhone("0909");
        a.setLat(lat);
        a.setLng(lat);
        a.setType(AddressType.FROM);
        return a;
    }

    /**
     * Keeps list order, so each comparison also checks the order a query returns.
     */
    private static List<Long> ids(List<Address> list) {
        List<Long> ids = new ArrayList<>();
        for (Address a : list) {
            ids.add(a.getId());
        }
        return ids;
    }

    @Test
    public void addressesComeBackAsTheAddressScreensQueryThem() {
        Address bob = address(1, "bob", "Le Loi", "D1", 10.5);
        bob.setStreetNumber("12A");
        bob.save();
        address(2, "alice", "Nguyen Hue", null, -1).save();
        address(3, "carol", "Hai Ba Trung", "D3", 10.75).save();
        // Reloading by id and saving again updates row 2 in place; the count of 3 right after
        // shows that no fourth row was added.
        Address alice = Address.Util.getAddressById(2);
        assertEquals(AddressType.FROM, alice.getType());
        alice.setName("zed");
        alice.setType(AddressType.TO);
        alice.save();
        assertEquals(3, new Select().from(Address.class).count());
        assertEquals(AddressType.TO, Address.Util.getAddressByIdObservable(2).toBlocking().first().getType());

        // The expected order 1, 3, 2 matches the names bob, carol and zed sorted ascending, after
        // row 2 was renamed.
        assertEquals(Arrays.asList(1L, 3L, 2L), ids(Address.Util.getAllAddress().toBlocking().first()));
        // "ZE" matching the name "zed" shows that this lookup is a partial match that ignores
        // case.
        assertEquals(Arrays.asList(2L), ids(Address.Util.getAddressByUsername("ZE").toBlocking().first()));
        // Row 2 is the only row without a district and at (-1, -1), and it is the only one left
        // out.
        assertEquals(Arrays.asList(1L, 3L), ids(Address.Util.getAllAddressExistPlaceId()));
        assertEquals(Arrays.asList(3L), ids(Address.Util.getAddressByAddress("D3")));
        assertEquals(Arrays.asList(2L), ids(Address.Util.getAllAddress(1, 1)));
        // CachePlaceAutocompleteAdapter's lookup
        assertEquals(Arrays.asList(1L, 3L), ids(new Select().from(Address.class)
                .where(Address_Table.streetName.like("%a%")).or(Address_Table.streetNumber.like("%a%")).limit(2).queryList()));
        // InputAddressViewModel's cache lookup: every field equal, a null district included
        Address cached = new Select().from(Address.class).where(Address_Table.streetName.eq("Nguyen Hue"))
                .and(Address_Table.streetNumber.eq(null)).and(Address_Table.district.eq(null)).and(Address_Table.city.eq("HCM"))
                .and(Address_Table.name.eq("zed")).and(Address_Table.phone.eq("0909"))
                .and(Address_Table.lat.eq(-1d)).and(Address_Table.lng.eq(-1d)).querySingle();
        // The chain compares both district and street number with null and still finds row 2, so
        // fields stored as null are matched here.
        assertEquals(2, cached.getId());
        assertNull(new Select().from(Address.class).where(Address_Table.district.eq("D9")).querySingle());

        // Deleting the queried copy removes the stored row: the lookup by id 2 now gives null, and
        // two rows remain.
        cached.delete();
        assertNull(Address.Util.getAddressById(2));
        assertEquals(2, new Select().from(Address.class).count());
        // A new Address keeps id 0; saving it twice leaves a single row with id 0, because the
        // second save updates that row (three rows, not four).
        Address fresh = new Address();
        fresh.save();
        fresh.setName("new");
        fresh.save();
        assertEquals("new", Address.Util.getAddressById(0).getName());
        assertEquals(3, new Select().from(Address.class).count());
    }

    @Test
    public void draftsAreNumberedUpdatedAndDeleted() {
        // Drafts reference an Address row, and reading a draft back loads that address, so the
        // referenced row is saved first.
        address(1, "bob", "Le Loi", "D1", 10.5).save();
        ShipmentInput draft = new ShipmentInput();
        draft.setAddressFrom(Address.Util.getAddressById(1));
        draft.setCod(50000);
        draft.save();
        // The first save assigns a positive id; the later save, with a note, updates that same
        // draft.
        long id = draft.getId();
        assertTrue(id > 0);
        draft.setNote("fragile");
        draft.save();
        ShipmentInput other = new ShipmentInput();
        other.setAddressTo(Address.Util.getAddressById(1));
        other.save();
        assertNotEquals(id, other.getId());

        // The list comes back in insertion order here: index 0 is the first draft with its note,
        // COD and from address, and index 1 holds only a to address.
        List<ShipmentInput> drafts = new Select().from(ShipmentInput.class).queryList();
        assertEquals(2, drafts.size());
        ShipmentInput back = drafts.get(0);
        assertEquals(id, back.getId());
        assertEquals("fragile", back.getNote());
        assertEquals(50000, back.getCod());
        assertEquals("bob", back.getAddressFrom().getName());
        assertNull(back.getAddressTo());
        assertEquals("bob", drafts.get(1).getAddressTo().getName());
        // AddressActivity: drafts that use the address as from or to
        assertEquals(2, new Select().from(ShipmentInput.class).where(ShipmentInput_Table.addressFrom_id.eq(1))
                .or(ShipmentInput_Table.addressTo_id.eq(1)).count());

        back.delete();
        assertEquals(1, new Select().from(ShipmentInput.class).count());
        Delete.table(ShipmentInput.class);
        assertEquals(0, new Select().from(ShipmentInput.class).count());
    }

    // SyncService: the table is emptied, then the answer's rows are inserted
    private <T> void sync(Class<T> type, Class<T[]> array, String json) {
        Delete.table(type);
        // The JSON array is parsed with the app's Gson, and calling onExecute directly runs the
        // insert on this thread, so the rows exist when sync returns.
        new InsertModelTransaction<>(ProcessModelInfo.withModels(Arrays.asList(gson.fromJson(json, array)))).onExecute();
    }

    @Test
    public void syncedMasterDataComesBackWithItsReferences() {
        sync(City.class, City[].class, "[{\"id\":1,\"name\":\"HCM\",\"support\":\"FROM\"},{\"id\":2,\"name\":\"HN\"}]");
        // Districts and bank branches name their city or bank only by id; the assertions below
        // show the full rows loaded from the other tables.
        sync(District.class, District[].class, "[{\"id\":9,\"name\":\"D1\",\"city\":{\"id\":2},\"lat\":1.5,\"lng\":2.5}]");
        sync(Bank.class, Bank[].class, "[{\"id\":7,\"name\":\"VCB\",\"description\":\"Vietcombank\"}]");
        sync(BankBrand.class, BankBrand[].class, "[{\"id\":3,\"branch\":\"Q1\",\"bank\":{\"id\":7},\"city\":{\"id\":1}}]");
        sync(Catalog.class, Catalog[].class, "[{\"id\":4,\"name\":\"Food\",\"image\":\"f.png\"}]");

        BankBrand brand = new Select().from(BankBrand.class).queryList().get(0);
        assertEquals("Q1", brand.getBranch());
        assertEquals("Vietcombank", brand.getBank().getDescription());
        assertTrue(brand.getCity().isSupportFrom());
        District district = new Select().from(District.class).queryList().get(0);
        assertEquals("HN", district.getCity().getName());
        assertEquals(2.5, district.lng, 0);
        Catalog catalog = new Select().from(Catalog.class).queryList().get(0);
        assertEquals("Food f.png", catalog.getName() + " " + catalog.getImage());

        // Resyncing replaces the whole city table with one row. The district that still points at
        // id 2 then reads the new name, so references are looked up by id on every read.
        sync(City.class, City[].class, "[{\"id\":2,\"name\":\"Ha Noi\"}]");
        List<City> cities = new Select().from(City.class).queryList();
        assertEquals(1, cities.size());
        assertEquals("Ha Noi", cities.get(0).getName());
        assertEquals("Ha Noi", new Select().from(District.class).querySingle().getCity().getName());
    }
}
