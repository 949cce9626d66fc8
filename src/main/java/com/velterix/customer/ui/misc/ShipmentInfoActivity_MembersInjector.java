/*
 * Fills a ShipmentInfoActivity's injected members by delegating to the base activity's injector.
 * It keeps one provider each for the Navigator and the RxBus, and on injectMembers passes the
 * instance and both providers to the base class's static inject methods. Nothing specific to
 * ShipmentInfoActivity is injected.
 */
package com.velterix.customer.ui.misc;

import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentInfoActivity_MembersInjector implements MembersInjector<ShipmentInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  public ShipmentInfoActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ShipmentInfoActivity> create(
      Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider) {
    return new ShipmentInfoActivity_MembersInjector(navigatorProvider, busProvider);
  }

  /**
   * A null instance fails with a NullPointerException before either provider is used.
   */
  @Override
  public void injectMembers(ShipmentInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
  }
}
