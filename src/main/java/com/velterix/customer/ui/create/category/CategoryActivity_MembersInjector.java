/*
 * Fills the injected fields of a CategoryActivity from five providers. The constructor or create
 * stores the providers, and injectMembers first hands the navigator and bus to
 * BaseActivity_MembersInjector, then calls get() on each remaining provider and assigns the
 * activity's package-visible fields directly. The static inject methods set one field each.
 */
package com.velterix.customer.ui.create.category;

import com.squareup.picasso.Picasso;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<SimpleToast> toastProvider;
  private final Provider<Picasso> picassoProvider;

  public CategoryActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<Picasso> picassoProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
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

  /**
   * Same result as calling the constructor with these five providers.
   */
  public static MembersInjector<CategoryActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<Picasso> picassoProvider) {
    return new CategoryActivity_MembersInjector(
        navigatorProvider, busProvider, apiProvider, toastProvider, picassoProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // Rejecting null here gives a clear message instead of a bare failure on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own, in superclass-then-subclass order.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // Direct assignment works only because api, toast and picasso are package-private in
    // CategoryActivity; making them private would break these writes.
    instance.api = apiProvider.get();
    instance.toast = toastProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check the instance for null.
   */
  public static void injectApi(CategoryActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectToast(CategoryActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectPicasso(CategoryActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
