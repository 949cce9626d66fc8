/*
 * Supplies a CustomerManager on each get() call. It reads SharedPreferences, Gson and
 * ConfigManager from their providers and passes them, in that order, to
 * UserManagerModule.provideCustomerManager. Nothing is cached here; keeping a single instance is
 * left to the scope on the module method.
 */
package com.velterix.common.di.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserManagerModule_ProvideCustomerManagerFactory implements Factory<CustomerManager> {
  private final UserManagerModule module;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public UserManagerModule_ProvideCustomerManagerFactory(
      UserManagerModule module,
      Provider<SharedPreferences> prefProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigManager> configManagerProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at get().
    assert module != null;
    this.module = module;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public CustomerManager get() {
    // A null from the module method is rejected with a NullPointerException and this message,
    // because the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideCustomerManager(prefProvider.get(), gsonProvider.get(), configManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor, taking the same four arguments.
   */
  public static Factory<CustomerManager> create(
      UserManagerModule module,
      Provider<SharedPreferences> prefProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new UserManagerModule_ProvideCustomerManagerFactory(module, prefProvider, gsonProvider, configManagerProvider);
  }
}
