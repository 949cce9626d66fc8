/*
 * Fills an AddressActivity's injectable fields from three stored providers. The navigator and bus
 * are set through the base-activity injector's static helpers, and the config manager is assigned
 * directly. Each injectMembers call asks every provider for a value at that moment.
 */
package com.velterix.customer.ui.address;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public AddressActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ConfigManager> configManagerProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null provider
    // is stored and fails later, when injectMembers calls it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new AddressActivity_MembersInjector(
        navigatorProvider, busProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own config manager field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.configManager = configManagerProvider.get();
  }

  /**
   * Sets only the config manager field, for callers that inject this one member on its own.
   */
  public static void injectConfigManager(
      AddressActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
