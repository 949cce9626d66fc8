/*
 * Fills the injectable fields of a TransactionActivity from five stored Providers. injectMembers
 * hands navigator and bus to the base activity injector, then calls get() on the view model, api
 * and customer manager providers and assigns each result to its field. The three static inject
 * methods each set a single field from a provider passed in by the caller, leaving the other
 * fields untouched.
 */
package com.velterix.customer.ui.transaction;

import com.velterix.common.config.CustomerManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionActivity_MembersInjector
    implements MembersInjector<TransactionActivity> {
  /**
   * Providers are stored, not values, so each injection asks them afresh.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<TransactionViewModel> viewModelProvider;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<CustomerManager> customerManagerProvider;

  public TransactionActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<TransactionViewModel> viewModelProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<CustomerManager> customerManagerProvider) {
    // Asserts only run with assertions enabled; with them off a null provider is stored and fails
    // at its first get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert customerManagerProvider != null;
    this.customerManagerProvider = customerManagerProvider;
  }

  public static MembersInjector<TransactionActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<TransactionViewModel> viewModelProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<CustomerManager> customerManagerProvider) {
    return new TransactionActivity_MembersInjector(
        navigatorProvider, busProvider, viewModelProvider, apiProvider, customerManagerProvider);
  }

  @Override
  public void injectMembers(TransactionActivity instance) {
    // A null target throws before any provider is called, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the activity's own three fields in declaration order.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // The view model set here is the one getViewModel returns to the base activity.
    instance.viewModel = viewModelProvider.get();
    instance.api = apiProvider.get();
    instance.customerManager = customerManagerProvider.get();
  }

  /**
   * Sets only viewModel; like the other static helpers it does not check the instance for null.
   */
  public static void injectViewModel(
      TransactionActivity instance, Provider<TransactionViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Assigns the api field from the supplied provider with a single get() call.
   */
  public static void injectApi(TransactionActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  /**
   * Assigns the customerManager field from the supplied provider with a single get() call.
   */
  public static void injectCustomerManager(
      TransactionActivity instance, Provider<CustomerManager> customerManagerProvider) {
    instance.customerManager = customerManagerProvider.get();
  }
}
