/*
 * Fills a BankActivity's injected fields from five providers. Navigator and bus go through
 * BaseActivity's injector, and viewModel, toast and api are set directly. The constructor and
 * create only store the providers. Each injectMembers call asks every provider for a value once.
 * The static helpers each set a single field from its provider.
 */
package com.velterix.customer.ui.bank;

import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankActivity_MembersInjector implements MembersInjector<BankActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<BankViewModel> viewModelProvider;

  private final Provider<SimpleToast> toastProvider;

  private final Provider<ShipmeApi> apiProvider;

  public BankActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<BankViewModel> viewModelProvider,
      Provider<SimpleToast> toastProvider,
      Provider<ShipmeApi> apiProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BankActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<BankViewModel> viewModelProvider,
      Provider<SimpleToast> toastProvider,
      Provider<ShipmeApi> apiProvider) {
    return new BankActivity_MembersInjector(
        navigatorProvider, busProvider, viewModelProvider, toastProvider, apiProvider);
  }

  @Override
  public void injectMembers(BankActivity instance) {
    // A null target fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.viewModel = viewModelProvider.get();
    instance.toast = toastProvider.get();
    instance.api = apiProvider.get();
  }

  /**
   * Sets just one field, for callers that inject members one at a time.
   */
  public static void injectViewModel(
      BankActivity instance, Provider<BankViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectToast(BankActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectApi(BankActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }
}
