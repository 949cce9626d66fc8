/*
 * Checks ShipperSocket on its own, without any screen. A logged-in customer's shipment gets
 * shipper 501 assigned, and a socket built by the module's factory from the test component
 * connects. The location events it posts on the RxBus are then collected. The server is expected
 * to send the assigned shipper's position on register, and afterwards only the moves of shippers
 * tied to this customer's shipments.
 */
package com.velterix.customer.ui.tracking.shipper;

import static org.junit.Assert.assertEquals;

import com.velterix.common.model.AddressType;
import com.velterix.common.model.Events;
import com.velterix.common.model.Shipment;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.rest.param.ShipmentDraft;
import com.velterix.customer.ServerTest;
import com.velterix.customer.di.module.CustomerModule;
import com.velterix.customer.di.module.CustomerModule_ProvideShipperSocketFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class ShipperSocketTest extends ServerTest {

    @Test
    public void registersWithTokenAndPostsAssignedShipperMoves() {
        ShipmeApi api = component().provideShipmeApi();
        loggedIn("carol01", "123456");
        ShipmentDraft draft = new ShipmentDraft();
        draft.addressFromId = api.createAddress(new AddressParam("Hàng Bông", "3", "Hoàn Kiếm", "Hà Nội", "Carol",
                "0900000003", 21.03, 105.84, AddressType.FROM)).toBlocking().first().getId();
        draft.addressToId = api.createAddress(new AddressParam("Kim Mã", "9", "Ba Đình", "Hà Nội", "Dan",
                "0900000004", 21.034, 105.814, AddressType.TO)).toBlocking().first().getId();
        draft.catalogId = 1;
        Shipment shipment = api.createShipment(Collections.singletonList(draft)).toBlocking().first().body().get(0);
        server.assign(shipment.getId(), 501);

        // Events arrive on the socket's thread while the test thread reads them, hence a
        // thread-safe list.
        List<Events.ShipperChangeLocationEvent> events = new CopyOnWriteArrayList<>();
        component().provideRxBus().toObserverable().ofType(Events.ShipperChangeLocationEvent.class)
                .subscribe(events::add);
        // The factory is given the component's session manager, bus and Gson, so the socket shares
        // the logged-in session and posts to the bus observed above.
        ShipperSocket socket = CustomerModule_ProvideShipperSocketFactory.create(new CustomerModule(),
                component()::provideSessionManager, component()::provideRxBus, component()::provideGson).get();
        socket.autoConnect();
        // registered: the server sends the assigned shipper's current (seeded) position
        waitFor("position after register", () -> events.size() == 1);
        assertEquals(501, events.get(0).getData().getShipperId());
        // 21.03 is the latitude of the pickup address created above.
        assertEquals(21.03, events.get(0).getData().getLat(), 1e-9);

        // a shipper of no shipment of this customer moves unseen; the assigned one is seen
        server.moveShipper(502, 10.8, 106.7);
        server.moveShipper(501, 21.032, 105.83);
        // Exactly two events means the move of shipper 502 was never posted.
        waitFor("moved position", () -> events.size() == 2);
        Events.ShipperChangeLocationEvent moved = events.get(1);
        assertEquals("SHIPPER_UPDATE_LOCATION", moved.getCommand());
        assertEquals(501, moved.getData().getShipperId());
        assertEquals(21.032, moved.getData().getLat(), 1e-9);
        assertEquals(105.83, moved.getData().getLng(), 1e-9);
        // Closed here, since the test opened the connection itself.
        socket.closeSocket();
    }
}
