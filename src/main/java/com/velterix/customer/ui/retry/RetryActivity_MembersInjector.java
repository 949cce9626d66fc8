/*
 * Fills the injected fields of a RetryActivity from five providers. The constructor, or create,
 * stores the providers. injectMembers first hands the navigator and bus fields to the base
 * activity's injector, then pulls one value from each remaining provider into api, toast and
 * picasso. The static inject methods each set a single field for callers that hold only one
 * provider.
 */
package com.velterix.customer.ui.retry;

import com.squareup.picasso.Picasso;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetryActivity_MembersInjector implements MembersInjector<RetryActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ShipmeApi> apiProvider;

  private final Provider<SimpleToast> toastProvider;

  private final Provider<Picasso> picassoProvider;

  public RetryActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<Picasso> picassoProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when get() is called on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RetryActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<Picasso> picassoProvider) {
    return new RetryActivity_MembersInjector(
        navigatorProvider, busProvider, apiProvider, toastProvider, picassoProvider);
  }

  @Override
  public void injectMembers(RetryActivity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first. The three fields below are package-visible on
    // RetryActivity, so they are assigned directly.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.api = apiProvider.get();
    instance.toast = toastProvider.get();
    instance.picasso = picassoProvider.get();
  }

  public static void injectApi(RetryActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectToast(RetryActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectPicasso(RetryActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
