/*
 * Fills the api, configManager and bus fields of a SyncService from providers that are captured
 * when the injector is made. injectMembers sets all three fields at once. Each static inject
 * method sets a single field from a provider passed in at call time. The fields are
 * package-private, so this class, in the same package, can assign them directly.
 */
package com.velterix.customer.service;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<ShipmeApi> apiProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RxBus> busProvider;

  public SyncService_MembersInjector(
      Provider<ShipmeApi> apiProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RxBus> busProvider) {
    // These asserts only check for null when the JVM has assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<ShipmeApi> apiProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RxBus> busProvider) {
    return new SyncService_MembersInjector(apiProvider, configManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // A null target fails at once with a clear message; the static inject methods have no such
    // check and fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether the instances are shared depends on how each
    // provider is scoped.
    instance.api = apiProvider.get();
    instance.configManager = configManagerProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectApi(SyncService instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectConfigManager(
      SyncService instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }

  public static void injectBus(SyncService instance, Provider<RxBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
