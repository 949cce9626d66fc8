/*
 * Builds a ShipperSocket each time get() is called by pulling the session manager, bus and Gson
 * from their providers and passing them to CustomerModule.provideShipperSocket. The module and
 * providers are fixed when the factory is made, either through the constructor or through
 * create(). get() keeps no instance of its own.
 */
package com.velterix.customer.di.module;

import com.google.gson.Gson;
import com.velterix.common.config.SessionManager;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.tracking.shipper.ShipperSocket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerModule_ProvideShipperSocketFactory implements Factory<ShipperSocket> {
  private final CustomerModule module;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<Gson> gsonProvider;

  public CustomerModule_ProvideShipperSocketFactory(
      CustomerModule module,
      Provider<SessionManager> sessionProvider,
      Provider<RxBus> busProvider,
      Provider<Gson> gsonProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShipperSocket get() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        module.provideShipperSocket(
            sessionProvider.get(), busProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShipperSocket> create(
      CustomerModule module,
      Provider<SessionManager> sessionProvider,
      Provider<RxBus> busProvider,
      Provider<Gson> gsonProvider) {
    return new CustomerModule_ProvideShipperSocketFactory(
        module, sessionProvider, busProvider, gsonProvider);
  }
}
