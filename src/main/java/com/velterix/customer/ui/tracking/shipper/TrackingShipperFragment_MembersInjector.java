/*
 * Fills the injectable fields of a TrackingShipperFragment from seven Providers held by this
 * injector. The constructor, or create, stores the providers once. injectMembers then hands the
 * navigator and bus to the base fragment injector and calls get() on each remaining provider,
 * assigning each result to the matching fragment field. The static inject methods each set one
 * field from a provider the caller passes in, without touching the others.
 */
package com.velterix.customer.ui.tracking.shipper;

import com.squareup.picasso.Picasso;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseFragment_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingShipperFragment_MembersInjector
    implements MembersInjector<TrackingShipperFragment> {
  /**
   * Providers are kept rather than values so that each injectMembers call asks them again through
   * get().
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<GoogleMapApi> mapApiProvider;
  private final Provider<SimpleToast> toastProvider;
  private final Provider<ShipperSocket> shipperSocketProvider;
  private final Provider<Picasso> picassoProvider;

  public TrackingShipperFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<GoogleMapApi> mapApiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<ShipperSocket> shipperSocketProvider,
      Provider<Picasso> picassoProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException at its get() call.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mapApiProvider != null;
    this.mapApiProvider = mapApiProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert shipperSocketProvider != null;
    this.shipperSocketProvider = shipperSocketProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TrackingShipperFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<GoogleMapApi> mapApiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<ShipperSocket> shipperSocketProvider,
      Provider<Picasso> picassoProvider) {
    return new TrackingShipperFragment_MembersInjector(
        navigatorProvider,
        busProvider,
        apiProvider,
        mapApiProvider,
        toastProvider,
        shipperSocketProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(TrackingShipperFragment instance) {
    // A null target fails fast here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the base fragment are set by its own injector first, then the fragment's
    // own fields follow.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseFragment_MembersInjector.injectBus(instance, busProvider);
    // Each get() runs once per injection, so a fragment that is injected twice asks every provider
    // again.
    instance.api = apiProvider.get();
    instance.mapApi = mapApiProvider.get();
    instance.toast = toastProvider.get();
    instance.shipperSocket = shipperSocketProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check on the instance, so a null instance
   * throws a NullPointerException at the field assignment.
   */
  public static void injectApi(TrackingShipperFragment instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMapApi(
      TrackingShipperFragment instance, Provider<GoogleMapApi> mapApiProvider) {
    instance.mapApi = mapApiProvider.get();
  }

  public static void injectToast(
      TrackingShipperFragment instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectShipperSocket(
      TrackingShipperFragment instance, Provider<ShipperSocket> shipperSocketProvider) {
    instance.shipperSocket = shipperSocketProvider.get();
  }

  public static void injectPicasso(
      TrackingShipperFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
