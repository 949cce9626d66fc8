/*
 * Dagger factory that supplies ShipmentInputViewModel instances: each get() call pulls a value
 * from every provider, passes them to the constructor, then runs the members injector on the new
 * object. The static create method is shorthand for the constructor.
 */
package com.velterix.customer.ui.create.address;

import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.SimpleToast;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShipmentInputViewModel_Factory implements Factory<ShipmentInputViewModel> {
  private final MembersInjector<ShipmentInputViewModel> shipmentInputViewModelMembersInjector;
  private final Provider<SimpleToast> toastProvider;
  private final Provider<GoogleMapApi> mapApiProvider;
  private final Provider<ShipmeApi> apiProvider;

  public ShipmentInputViewModel_Factory(
      MembersInjector<ShipmentInputViewModel> shipmentInputViewModelMembersInjector,
      Provider<SimpleToast> toastProvider,
      Provider<GoogleMapApi> mapApiProvider,
      Provider<ShipmeApi> apiProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert shipmentInputViewModelMembersInjector != null;
    this.shipmentInputViewModelMembersInjector = shipmentInputViewModelMembersInjector;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert mapApiProvider != null;
    this.mapApiProvider = mapApiProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShipmentInputViewModel get() {
    // A new view model is built on every call; keeping one instance per activity depends on the
    // component that wraps this factory.
    return MembersInjectors.injectMembers(
        shipmentInputViewModelMembersInjector,
        new ShipmentInputViewModel(
            toastProvider.get(), mapApiProvider.get(), apiProvider.get()));
  }

  public static Factory<ShipmentInputViewModel> create(
      MembersInjector<ShipmentInputViewModel> shipmentInputViewModelMembersInjector,
      Provider<SimpleToast> toastProvider,
      Provider<GoogleMapApi> mapApiProvider,
      Provider<ShipmeApi> apiProvider) {
    return new ShipmentInputViewModel_Factory(
        shipmentInputViewModelMembersInjector, toastProvider, mapApiProvider, apiProvider);
  }
}
