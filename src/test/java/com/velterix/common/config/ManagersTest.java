/*
 * Checks that the session, config and customer managers persist through SharedPreferences. Most
 * assertions read values back through newly built managers over the same preferences. That way
 * each check proves the value was stored, not merely kept in memory. The last case covers parsing
 * the last-code header.
 */
package com.velterix.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.App;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.Customer;
import com.velterix.common.model.CustomerLoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import okhttp3.Headers;
import retrofit2.Response;

/** What the managers store, read back by fresh instances over the same preferences. */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
    /**
     * Preferences and Gson come from the application's component, so these tests share storage
     * with the component's own managers.
     */
    private final AppComponent component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    private final SharedPreferences pref = component.providesSharedPreferences();
    private final Gson gson = component.provideShipmeGson();

    /**
     * A new ConfigManager on every call, so its reads cannot come from another instance's memory.
     */
    private ConfigManager config() {
        return new ConfigManager(RuntimeEnvironment.getApplication(), pref, gson);
    }

    @Test
    public void sessionIsKeptUntilRemoved() {
        // With nothing stored yet, a fresh SessionManager has no session.
        assertNull(new SessionManager(pref, gson, config()).get());
        component.provideSessionManager().update(gson.fromJson("{\"token\":\"tk1\",\"customer\":{\"id\":5}}",
                CustomerLoginResult.class));
        assertEquals("tk1", new SessionManager(pref, gson, config()).get().getToken());
        // Removal through an unrelated instance must also empty the component's manager, so that
        // one cannot answer from a stale copy.
        new SessionManager(pref, gson, config()).remove();
        assertNull(component.provideSessionManager().get());
    }

    @Test
    public void configKeepsDefaultAddressNotificationAndLastCodes() {
        ConfigManager config = component.provideConfigManager();
        assertNull(config.getDefaultFromAddress());
        // Defaults on empty storage: no default address, notifications on, and last codes at 0.
        assertTrue(config.isNotificationEnable());
        assertEquals(0, config.getLastCodeCity());
        Address address = gson.fromJson("{\"id\":7,\"name\":\"Home\",\"streetName\":\"Le Loi\",\"lat\":10.5,\"lng\":106.25,"
                + "\"type\":\"FROM\",\"createdAt\":\"2020-01-02T03:04:05.006\"}", Address.class);
        config.setDefaultFromAddress(address);
        config.setNotificationEnable(false);
        config.setLastCodeCatalog(1);
        config.setLastCodeCity(2);
        config.setLastCodeDistrict(3);
        config.setLastCodeBank(4);
        config.setLastCodeBankBrand(5);

        ConfigManager fresh = config();
        Address back = fresh.getDefaultFromAddress();
        assertEquals(7, back.getId());
        assertEquals("Home", back.getName());
        assertEquals("Le Loi", back.getStreetName());
        assertEquals(106.25, back.getLng(), 0);
        assertEquals(AddressType.FROM, back.getType());
        // The whole address, not just the fields checked above, survives the round trip through
        // storage.
        assertEquals(gson.toJson(address), gson.toJson(back));
        // Each read builds a new Address object, so callers never share an instance.
        assertNotSame(back, fresh.getDefaultFromAddress());
        assertFalse(fresh.isNotificationEnable());
        assertEquals("1 2 3 4 5", fresh.getLastCodeCatalog() + " " + fresh.getLastCodeCity() + " "
                + fresh.getLastCodeDistrict() + " " + fresh.getLastCodeBank() + " " + fresh.getLastCodeBankBrand());
        fresh.setDefaultFromAddress(null);
        // Clearing through the fresh instance is seen by the original one, so the stored value is
        // what counts.
        assertNull(config.getDefaultFromAddress());
    }

    @Test
    public void storedImagesAreCleaned() throws Exception {
        ConfigManager config = component.provideConfigManager();
        // createNewFile returns true only if the file did not exist, so the directory starts
        // without a.jpg.
        assertTrue(new File(config.getDirectoryStoreImages(), "a.jpg").createNewFile());
        assertTrue(config.cleanStoreImages());
        // The directory still exists after cleaning (listFiles is not null) but holds no files.
        assertEquals(0, config().getDirectoryStoreImages().listFiles().length);
    }

    @Test
    public void customerIsKeptUntilDeleted() {
        CustomerManager manager = component.provideCustomerManager();
        assertNull(manager.get());
        Customer customer = gson.fromJson("{\"id\":5,\"username\":\"bob123\",\"activated\":true,\"promotionValue\":3000,"
                + "\"authorities\":[{\"name\":\"ROLE_CUSTOMER\"}],\"defaultAddress\":{\"id\":7,\"name\":\"Home\"},"
                + "\"bankAccount\":{\"owner\":\"Bob\",\"number\":\"123\",\"brand\":{\"id\":3,\"branch\":\"Q1\"}}}", Customer.class);
        manager.saveUser(customer);
        // saveUser keeps the very object it was given as the current customer.
        assertSame(customer, manager.get());
        customer.setFullName("Bob Le");
        // save() persists changes made to that held object after saveUser, such as the new full
        // name.
        manager.save();

        // A new manager shows the changes were written, nested objects included.
        Customer back = new CustomerManager(pref, gson, config()).get();
        assertEquals("bob123", back.getUsername());
        assertEquals("Bob Le", back.getFullName());
        assertEquals(3000, back.getPromotionValue());
        assertTrue(back.isValid());
        assertEquals("Home", back.getDefaultAddress().getName());
        assertEquals("Q1", back.getBankAccount().getBrand().getBranch());

        // Storing a default from-address first lets the test show that delete clears it as well.
        component.provideConfigManager().setDefaultFromAddress(back.getDefaultAddress());
        manager.delete();
        // Deleting empties memory and storage and also drops the config's default from-address.
        assertNull(manager.get());
        assertNull(new CustomerManager(pref, gson, config()).get());
        assertNull(config().getDefaultFromAddress());
    }

    @Test
    public void lastCodeComesFromTheHeader() {
        // The X-Last-Code header value is parsed as the code, here 12.
        assertEquals(12, RestConfig.getLastCodeFromResponse(
                Response.success(Collections.emptyList(), Headers.of("X-Last-Code", "12"))));
        // A response without the header yields 0.
        assertEquals(0, RestConfig.getLastCodeFromResponse(Response.success(Collections.emptyList())));
    }
}
