/*
 * Drives ShipmeApi and the Google Maps client against the stub backend that ServerTest starts,
 * blocking on each Observable for its result or error. The tests cover login and profile data, fee
 * options whose amounts depend on the distance between saved addresses, and master data fetched by
 * last code. They also check the exact paths and query strings of paged reads, and that a
 * directions polyline decodes to the requested end points. Tests that need an account log one in
 * first with loggedIn.
 */
package com.velterix.common.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.velterix.common.config.RestConfig;
import com.velterix.common.exception.HttpFailedException;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.City;
import com.velterix.common.model.Customer;
import com.velterix.common.model.CustomerLoginResult;
import com.velterix.common.model.Direction;
import com.velterix.common.model.District;
import com.velterix.common.model.Events;
import com.velterix.common.model.FeeOption;
import com.velterix.common.model.Leg;
import com.velterix.common.model.Step;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.rest.param.UpdateCustomerParam;
import com.velterix.common.rest.param.UserLoginParam;
import com.velterix.common.util.LocationUtils;
import com.velterix.customer.ServerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.joda.time.Seconds;
import org.junit.Test;

import okhttp3.HttpUrl;

import retrofit2.Response;
import rx.Observable;

public class ShipmeApiTest extends ServerTest {

    /** The error a call ends with (null when it succeeds). */
    static Throwable error(Observable<?> call) {
        // materialize turns the terminal event into a Notification. last() is then either the
        // onError notification, which holds the throwable, or the onCompleted one, which gives
        // null. Because it waits for the call to end, callers also use it just to send a request
        // and ignore the outcome.
        return call.materialize().toBlocking().last().getThrowable();
    }

    static Address address(ShipmeApi api, String district, String city, double lat, double lng) {
        // Every address made here is a TO address with the same street, name and phone, so the
        // fees below differ only through district, city and position.
        return api.createAddress(new AddressParam("Trần Phú", "12", district, city, "An", "0900000001",
                lat, lng, AddressType.TO)).toBlocking().first();
    }

    @Test
    public void loginDetailAndSessionErrors() {
        ShipmeApi api = component().provideShipmeApi();
        // Registers the account and stores its session first; the profile update, the address
        // creation and the customer read below all run after it.
        CustomerLoginResult login = loggedIn("alice01", "123456");
        assertTrue(login.getCustomer().isValid());
        api.updateCustomerProfile(new UpdateCustomerParam("a@x.vn", "Alice Nguyen", "0912345678")).toBlocking().first();
        Address home = api.createDefaultAddress(new AddressParam("Lê Lợi", "5", "Quận 1", "Hồ Chí Minh", "Alice",
                "0912345678", 10.7756, 106.7004, AddressType.FROM)).toBlocking().first();
        assertTrue(home.isValidAddressId());
        // The formatted text is the number and street, then the district, then the city, separated
        // by commas.
        assertEquals("5 Lê Lợi, Quận 1, Hồ Chí Minh", home.getFormattedAddress());

        Customer c = api.getCustomerInfo().toBlocking().first();
        assertEquals(login.getCustomer().getId(), c.getId());
        assertEquals("alice01", c.getUsername());
        assertEquals("Alice Nguyen", c.getFullName());
        assertEquals("a@x.vn", c.getEmail());
        assertEquals(home.getId(), c.getDefaultAddress().getId());
        assertEquals(home.getFormattedAddress(), c.getDefaultAddress().getFormattedAddress());
        // createdAt is compared with the local clock, with up to 60 seconds allowed either way for
        // the request and any clock difference.
        assertTrue(Math.abs(Seconds.secondsBetween(c.getCreatedAt(), new LocalDateTime()).getSeconds()) < 60);
        assertFalse(c.getUpdatedAt().isBefore(c.getCreatedAt()));

        // A wrong password fails with HttpFailedException, whose message is the server's text.
        Throwable wrong = error(api.authenticateCustomer(new UserLoginParam("alice01", "654321")));
        assertTrue(wrong instanceof HttpFailedException);
        assertEquals("Wrong username or password", wrong.getMessage());

        List<Object> events = new ArrayList<>();
        // Subscribing before logout captures what is posted during logout and during the rejected
        // call that follows.
        component().provideRxBus().toObserverable().subscribe(events::add);
        api.logout().toBlocking().first();
        // After logout the old token is refused, and a RequestLoginEvent is the first event
        // posted.
        assertEquals("Invalid or expired token", error(api.getCustomerInfo()).getMessage());
        assertTrue(events.get(0) instanceof Events.RequestLoginEvent);
    }

    @Test
    public void feeOptionFromTwoAddresses() {
        ShipmeApi api = component().provideShipmeApi();
        loggedIn("bob0001", "123456");
        Address from = address(api, "Hoàn Kiếm", "Hà Nội", 21.03, 105.84);
        Address near = address(api, "Hoàn Kiếm", "Hà Nội", 21.03, 105.85);
        Address far = address(api, "Đống Đa", "Hà Nội", 21.08, 105.84);
        Address otherCity = address(api, "Quận 1", "Hồ Chí Minh", 10.7756, 106.7004);
        Address nowhere = api.createAddress(new AddressParam("Ngõ 1", "", "Không rõ", "Hà Nội", "An", "0900000001",
                -1, -1, AddressType.TO)).toBlocking().first();

        // same city: 15000 for the first 2 km, then 5000 a km (5.56 km here), rounded up to 1000
        FeeOption option = api.getFeeOption(from.getId(), near.getId()).toBlocking().first();
        // "From" and "near" are 0.01° of longitude apart, about 1.04 km at this latitude, which is
        // inside the 2 km base, so the fee is the flat 15000 and no carrier is attached within one
        // city.
        assertTrue(option.isCreateable());
        assertNull(option.getCarrier());
        assertEquals(15000, option.getFee());
        // "Far" is 0.05° of latitude away, about 5.56 km: 15000 + 3.56 × 5000 = 32800, rounded up
        // to 33000.
        assertEquals(33000, api.getFeeOption(from.getId(), far.getId()).toBlocking().first().getFee());

        // Across cities a carrier is attached, with four weight tiers from 500 to 5000; the
        // headline fee equals the first tier, and the heaviest tier costs more.
        option = api.getFeeOption(from.getId(), otherCity.getId()).toBlocking().first();
        assertTrue(option.isCreateable());
        assertNotNull(option.getCarrier());
        assertEquals(4, option.getFees().size());
        assertEquals(500, option.getFees().get(0).getWeight());
        assertEquals(5000, option.getFees().get(3).getWeight());
        assertEquals(option.getFees().get(0).getFee(), option.getFee());
        assertTrue(option.getFees().get(3).getFee() > option.getFees().get(0).getFee());

        // An address at (-1, -1) cannot be priced: the option is not createable, and its
        // explanation comes back in the estimated-time field.
        option = api.getFeeOption(from.getId(), nowhere.getId()).toBlocking().first();
        assertFalse(option.isCreateable());
        assertTrue(option.getEstimatedTime().contains("địa chỉ nhận"));
        // An id that was never created fails the call with a server message naming that id.
        assertEquals("Unknown address 1", error(api.getFeeOption(from.getId(), 1)).getMessage());
    }

    @Test
    public void masterDataSyncsByLastCode() {
        ShipmeApi api = component().provideShipmeApi();
        Response<List<City>> cities = api.getCities(0).toBlocking().first();
        // Code 0 asks for every row; the response also carries the last code, which is read here
        // for the follow-up calls.
        int lastCode = RestConfig.getLastCodeFromResponse(cities);
        assertTrue(lastCode > 0);
        assertEquals(3, cities.body().size());
        assertEquals("Hà Nội", cities.body().get(0).getName());
        // Asking again with that code gives an empty list, since nothing has changed since then.
        assertTrue(api.getCities(lastCode).toBlocking().first().body().isEmpty());

        List<District> districts = api.getDistricts(0).toBlocking().first().body();
        assertEquals(10, districts.size());
        assertEquals(1, districts.get(0).getCity().getId());
        // The catalogs answer carries the same last code as the cities answer, so on this server
        // one code covers every master-data table.
        assertEquals(lastCode, RestConfig.getLastCodeFromResponse(api.getCatalogs(lastCode).toBlocking().first()));
        assertEquals(5, api.getCatalogs(0).toBlocking().first().body().size());
        assertEquals(3, api.getBanks(0).toBlocking().first().body().size());
        assertEquals(5, api.getBankBrands(0).toBlocking().first().body().size());
        assertTrue(api.getBankBrands(lastCode).toBlocking().first().body().isEmpty());
    }

    @Test
    public void pagesAndReadsSendTheirOwnQuery() throws Exception {
        ShipmeApi api = component().provideShipmeApi();
        // These calls are made only for the requests they send. error() waits for each call to end
        // whatever its outcome, and takeRequest then returns the requests in the same order.
        error(api.getListTrackingShipment(20, 10));
        error(api.getTripsAvailable(20, 10));
        error(api.getShipmentsAvailable(20, 10));
        for (String path : new String[]{"shippers/tracking_shipment", "shippers/available_trip",
                "shippers/available_shipment"}) {
            HttpUrl url = server.takeRequest().getRequestUrl();
            assertEquals("/api/jobs/" + path, url.encodedPath());
            // offset must appear exactly once, with the value 20, so a repeated parameter fails
            // here.
            assertEquals(Arrays.asList("20"), url.queryParameterValues("offset"));
            assertEquals("10", url.queryParameter("limit"));
        }
        error(api.getActiveShipment());
        assertEquals("GET", server.takeRequest().getMethod());

        error(component().provideGoogleMapApi().getPlaceSearch("Hồ Gươm"));
        // The place text search goes to the Maps path, and its non-ASCII query reads back
        // unchanged once decoded.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/maps/api/place/textsearch/json", url.encodedPath());
        assertEquals("Hồ Gươm", url.queryParameter("query"));
    }

    @Test
    public void directionsStepsDecodeToTheRouteEnds() {
        // Takes the first route between two points 0.05° of latitude and 0.02° of longitude apart,
        // about 5.56 km by 2.08 km, or roughly 5.9 km in a straight line.
        Direction route = component().provideGoogleMapApi().getDirections("21.03,105.84", "21.08,105.86")
                .toBlocking().first().getDirections().get(0);
        List<LatLng> path = new ArrayList<>();
        long metres = 0;
        // Leg distances are summed for comparison with getLength. Each step's encoded polyline is
        // decoded and appended, so the joined path should run from the origin to the destination.
        for (Leg leg : route.getLegs()) {
            metres += leg.getDistance().getValue();
            for (Step step : leg.getSteps()) {
                path.addAll(LocationUtils.decodePoly(step.getPolyLine().getPoints()));
            }
        }
        assertEquals(metres, route.getLength());
        // A road route between 5.5 and 8 km is accepted against the straight-line distance of
        // about 5.9 km.
        assertTrue(metres > 5500 && metres < 8000);
        // Both ends of the decoded path must match the requested points within 1e-6 degrees.
        assertEquals(21.03, path.get(0).latitude, 1e-6);
        assertEquals(105.84, path.get(0).longitude, 1e-6);
        assertEquals(21.08, path.get(path.size() - 1).latitude, 1e-6);
        assertEquals(105.86, path.get(path.size() - 1).longitude, 1e-6);
    }
}
