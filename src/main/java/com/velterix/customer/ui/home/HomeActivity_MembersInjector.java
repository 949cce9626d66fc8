/*
 * Fills a HomeActivity's dependencies. The navigator and bus go to the base class through
 * BaseActivity_MembersInjector, then the six fields HomeActivity declares are set from their own
 * providers. Providers are held rather than instances, and injectMembers calls get() once per
 * field at injection time. Whether two activities share an instance therefore depends on each
 * provider. create only forwards to the constructor. The static inject methods each set one field
 * for callers that need a single dependency.
 */
package com.velterix.customer.ui.home;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<HomeViewModel> viewModelProvider;
  private final Provider<SimpleToast> toastProvider;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<CustomerManager> customerManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<HomeViewModel> viewModelProvider,
      Provider<SimpleToast> toastProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<CustomerManager> customerManagerProvider) {  
    // These checks only run when Java assertions are enabled. Without them, a null provider is
    // stored and only fails when get() is called on it.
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
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert customerManagerProvider != null;
    this.customerManagerProvider = customerManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<HomeViewModel> viewModelProvider,
      Provider<SimpleToast> toastProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<CustomerManager> customerManagerProvider) {  
      // Forwards the eight providers in the same order the constructor takes them.
      return new HomeActivity_MembersInjector(
          navigatorProvider,
          busProvider,
          viewModelProvider,
          toastProvider,
          apiProvider,
          sessionManagerProvider,
          picassoProvider,
          customerManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {  
    // A null instance is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set first, then HomeActivity's own fields. Each one is independent
    // of the others.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // Direct field assignment, which works only because the target fields are not private and live
    // in the same package.
    instance.viewModel = viewModelProvider.get();
    instance.toast = toastProvider.get();
    instance.api = apiProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.picasso = picassoProvider.get();
    instance.customerManager = customerManagerProvider.get();
  }

  /**
   * Each single-field helper below calls its provider's get() once and assigns the result, just as
   * injectMembers does for that field.
   */
  public static void injectViewModel(
      HomeActivity instance, Provider<HomeViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectToast(HomeActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectApi(HomeActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectSessionManager(
      HomeActivity instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectPicasso(HomeActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectCustomerManager(
      HomeActivity instance, Provider<CustomerManager> customerManagerProvider) {
    instance.customerManager = customerManagerProvider.get();
  }
}
