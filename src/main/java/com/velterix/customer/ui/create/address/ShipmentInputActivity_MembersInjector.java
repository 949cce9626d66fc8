/*
 * Fills a ShipmentInputActivity's injected fields from six providers. The navigator and bus fields
 * belong to the base class and go through BaseActivity_MembersInjector, while viewModel, pref,
 * gson and configManager are assigned directly. The static create factory builds the injector, and
 * the static inject methods each set one field from a provider.
 */
package com.velterix.customer.ui.create.address;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentInputActivity_MembersInjector implements MembersInjector<ShipmentInputActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<ShipmentInputViewModel> viewModelProvider;
  private final Provider<SharedPreferences> prefProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ConfigManager> configManagerProvider;

  public ShipmentInputActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<ShipmentInputViewModel> viewModelProvider, Provider<SharedPreferences> prefProvider, Provider<Gson> gsonProvider, Provider<ConfigManager> configManagerProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<ShipmentInputActivity> create(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<ShipmentInputViewModel> viewModelProvider, Provider<SharedPreferences> prefProvider, Provider<Gson> gsonProvider, Provider<ConfigManager> configManagerProvider) {  
      return new ShipmentInputActivity_MembersInjector(navigatorProvider, busProvider, viewModelProvider, prefProvider, gsonProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(ShipmentInputActivity instance) {
    // A null activity fails at once with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the activity's own; each field takes whatever the
    // provider's get() returns at this moment.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.viewModel = viewModelProvider.get();
    instance.pref = prefProvider.get();
    instance.gson = gsonProvider.get();
    instance.configManager = configManagerProvider.get();
  }

  /**
   * Sets only viewModel and leaves the other fields as they are; the three methods below do the
   * same for their own fields.
   */
  public static void injectViewModel(ShipmentInputActivity instance, Provider<ShipmentInputViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectPref(ShipmentInputActivity instance, Provider<SharedPreferences> prefProvider) {
    instance.pref = prefProvider.get();
  }

  public static void injectGson(ShipmentInputActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectConfigManager(ShipmentInputActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
