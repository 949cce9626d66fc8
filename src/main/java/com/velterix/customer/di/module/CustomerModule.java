/*
 * Tells the Dagger graph how to build a ShipperSocket from the session manager, the event bus and
 * the Gson bound under @Default, with one socket kept per activity scope.
 */
package com.velterix.customer.di.module;

import com.google.gson.Gson;
import com.velterix.common.config.SessionManager;
import com.velterix.common.di.qualifier.Default;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.tracking.shipper.ShipperSocket;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerModule {
    @PerActivity
    @Provides
    ShipperSocket provideShipperSocket(SessionManager session, RxBus bus, @Default Gson gson) {
        return new ShipperSocket(session, bus, gson);
    }

}
