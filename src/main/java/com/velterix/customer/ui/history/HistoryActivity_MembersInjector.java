/*
 * Dagger members injector for HistoryActivity. It keeps one Provider for each injected member.
 * injectMembers sets the navigator and bus declared on BaseActivity through
 * BaseActivity_MembersInjector, then sets viewModel, customerManager and api from their providers.
 * The static inject methods each set a single field from a given provider.
 */
package com.velterix.customer.ui.history;

import com.velterix.common.config.CustomerManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<HistoryViewModel> viewModelProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  private final Provider<ShipmeApi> apiProvider;

  public HistoryActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<HistoryViewModel> viewModelProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ShipmeApi> apiProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert customerManagerProvider != null;
    this.customerManagerProvider = customerManagerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<HistoryViewModel> viewModelProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ShipmeApi> apiProvider) {
    return new HistoryActivity_MembersInjector(
        navigatorProvider,
        busProvider,
        viewModelProvider,
        customerManagerProvider,
        apiProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // Rejects a null target up front with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, through the base class's own injector, before this class's
    // fields.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // Each field gets whatever its provider returns on this get() call; whether that is a shared
    // instance depends on the provider's scope.
    instance.viewModel = viewModelProvider.get();
    instance.customerManager = customerManagerProvider.get();
    instance.api = apiProvider.get();
  }

  /**
   * The static setters let a caller inject one field from its own provider without building the
   * whole injector.
   */
  public static void injectViewModel(
      HistoryActivity instance, Provider<HistoryViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectCustomerManager(
      HistoryActivity instance, Provider<CustomerManager> customerManagerProvider) {
    instance.customerManager = customerManagerProvider.get();
  }

  public static void injectApi(HistoryActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }
}
