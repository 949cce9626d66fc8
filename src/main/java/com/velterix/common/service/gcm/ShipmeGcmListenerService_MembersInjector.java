/*
 * Fills the Gson, RxBus and ConfigManager fields of a ShipmeGcmListenerService from three
 * providers, calling each provider's get() at injection time. create builds an injector from the
 * providers. injectMembers sets all three fields at once, while the static inject methods each set
 * one field without needing an injector instance.
 */
package com.velterix.common.service.gcm;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmeGcmListenerService_MembersInjector implements MembersInjector<ShipmeGcmListenerService> {
  private final Provider<Gson> gsonProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<ConfigManager> configManagerProvider;

  public ShipmeGcmListenerService_MembersInjector(Provider<Gson> gsonProvider, Provider<RxBus> busProvider, Provider<ConfigManager> configManagerProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;  
  }

  public static MembersInjector<ShipmeGcmListenerService> create(Provider<Gson> gsonProvider, Provider<RxBus> busProvider, Provider<ConfigManager> configManagerProvider) {  
      return new ShipmeGcmListenerService_MembersInjector(gsonProvider, busProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(ShipmeGcmListenerService instance) {  
    // A null target is rejected up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    
    instance.gson = gsonProvider.get();  
    instance.bus = busProvider.get();  
    instance.configManager = configManagerProvider.get();  
  }

  public static void injectGson(ShipmeGcmListenerService instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }

  public static void injectBus(ShipmeGcmListenerService instance, Provider<RxBus> busProvider) {  
    instance.bus = busProvider.get();
  }

  public static void injectConfigManager(ShipmeGcmListenerService instance, Provider<ConfigManager> configManagerProvider) {  
    instance.configManager = configManagerProvider.get();
  }
}
