/*
 * Fills the dependency fields of an UpdateAddressActivity from seven injection providers. The
 * constructor, or the static create factory that wraps it, stores the providers once.
 * injectMembers then runs for each activity instance: it first passes the navigator and bus
 * providers to the base-activity injector, then takes one value from each remaining provider and
 * puts it in the matching activity field. The static inject methods each set a single field, so a
 * caller can fill one dependency without the whole injector. Values are fetched at injection time,
 * so whether two activities share an object depends on each provider's own scoping.
 */
package com.velterix.customer.ui.misc;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAddressActivity_MembersInjector implements MembersInjector<UpdateAddressActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<GoogleMapApi> mapApiProvider;

  private final Provider<ShipmeApi> apiProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  private final Provider<SimpleToast> toastProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The asserts only run when JVM assertions are enabled; otherwise a null provider is accepted
   * here and fails later with a NullPointerException when injectMembers calls get on it.
   */
  public UpdateAddressActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<GoogleMapApi> mapApiProvider, Provider<ShipmeApi> apiProvider, Provider<CustomerManager> customerManagerProvider, Provider<SimpleToast> toastProvider, Provider<ConfigManager> configManagerProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert mapApiProvider != null;
    this.mapApiProvider = mapApiProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert customerManagerProvider != null;
    this.customerManagerProvider = customerManagerProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<UpdateAddressActivity> create(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<GoogleMapApi> mapApiProvider, Provider<ShipmeApi> apiProvider, Provider<CustomerManager> customerManagerProvider, Provider<SimpleToast> toastProvider, Provider<ConfigManager> configManagerProvider) {
    return new UpdateAddressActivity_MembersInjector(navigatorProvider, busProvider, mapApiProvider, apiProvider, customerManagerProvider, toastProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(UpdateAddressActivity instance) {
    // A null activity is rejected before any field is touched, with a message naming the cause
    // instead of an anonymous field-access failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first by the shared base injector, which receives the providers
    // themselves and so decides when get is called.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // Each get runs now, in this order, so a provider that fails stops injection partway and
    // leaves the later fields unset.
    instance.mapApi = mapApiProvider.get();
    instance.api = apiProvider.get();
    instance.customerManager = customerManagerProvider.get();
    instance.toast = toastProvider.get();
    instance.configManager = configManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check on the instance, so a null
   * activity fails on the field write itself.
   */
  public static void injectMapApi(UpdateAddressActivity instance, Provider<GoogleMapApi> mapApiProvider) {
    instance.mapApi = mapApiProvider.get();
  }

  public static void injectApi(UpdateAddressActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectCustomerManager(UpdateAddressActivity instance, Provider<CustomerManager> customerManagerProvider) {
    instance.customerManager = customerManagerProvider.get();
  }

  public static void injectToast(UpdateAddressActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectConfigManager(UpdateAddressActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
