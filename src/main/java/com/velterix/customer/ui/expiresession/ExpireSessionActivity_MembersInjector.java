/*
 * Fills ExpireSessionActivity's injected fields from five providers. These are stored by the
 * constructor or by create. injectMembers first hands the navigator and bus providers to the
 * base-activity injector, then calls get() on the config, session and customer providers and
 * assigns the results to the package-visible fields. The static inject methods each set one field
 * from the provider passed in.
 */
package com.velterix.customer.ui.expiresession;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpireSessionActivity_MembersInjector
    implements MembersInjector<ExpireSessionActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<CustomerManager> customerManagerProvider;

  public ExpireSessionActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerManager> customerManagerProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, with a NullPointerException on get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert customerManagerProvider != null;
    this.customerManagerProvider = customerManagerProvider;
  }

  public static MembersInjector<ExpireSessionActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerManager> customerManagerProvider) {
    return new ExpireSessionActivity_MembersInjector(
        navigatorProvider, busProvider, configManagerProvider, sessionManagerProvider, customerManagerProvider);}

  @Override
  public void injectMembers(ExpireSessionActivity instance) {
    // A null activity fails right away, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set before this class's own fields.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // get() is called on every injection, so whether two activities share a manager depends on the
    // provider's scope.
    instance.configManager = configManagerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.customerManager = customerManagerProvider.get();
  }

  /**
   * Sets only this one field, leaving the others untouched; it does not null-check either
   * argument.
   */
  public static void injectConfigManager(
      ExpireSessionActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }

  public static void injectSessionManager(
      ExpireSessionActivity instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectCustomerManager(
      ExpireSessionActivity instance, Provider<CustomerManager> customerManagerProvider) {
    instance.customerManager = customerManagerProvider.get();
  }
}
