/*
 * Fills a HistoryFilterActivity's base-class dependencies, the navigator and the bus, from the
 * providers it was built with. It sets nothing that HistoryFilterActivity declares itself.
 */
package com.velterix.customer.ui.history.filter;

import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFilterActivity_MembersInjector implements MembersInjector<HistoryFilterActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;

  public HistoryFilterActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider) {  
    // These null checks only run when Java assertions are enabled. Otherwise a null provider is
    // stored without a check.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<HistoryFilterActivity> create(
      Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider) {  
      return new HistoryFilterActivity_MembersInjector(navigatorProvider, busProvider);
  }

  @Override
  public void injectMembers(HistoryFilterActivity instance) {  
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to BaseActivity's static helpers, so the base fields are set the same way as for
    // other activities.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
  }
}
