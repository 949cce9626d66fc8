/*
 * Fills the injectable fields of a ShipperProfileActivity from three stored Providers.
 * injectMembers delegates navigator and bus to the base activity injector and then sets picasso,
 * while injectPicasso sets that one field from a provider the caller supplies.
 */
package com.velterix.customer.ui.tracking.shipperprofile;

import com.squareup.picasso.Picasso;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipperProfileActivity_MembersInjector
    implements MembersInjector<ShipperProfileActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<Picasso> picassoProvider;

  public ShipperProfileActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<Picasso> picassoProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider surfaces later as a
    // NullPointerException from get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ShipperProfileActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<Picasso> picassoProvider) {
    return new ShipperProfileActivity_MembersInjector(
        navigatorProvider, busProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ShipperProfileActivity instance) {
    // Rejects a null target before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the activity's own picasso field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.picasso = picassoProvider.get();
  }

  /**
   * Sets only picasso and does not check the instance for null.
   */
  public static void injectPicasso(
      ShipperProfileActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
