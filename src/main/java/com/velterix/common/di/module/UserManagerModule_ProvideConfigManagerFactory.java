/*
 * Supplies a ConfigManager on each get() call. It reads Context, SharedPreferences and Gson from
 * their providers and passes them, in that order, to UserManagerModule.provideConfigManager.
 * Nothing is cached here; keeping a single instance is left to the scope on the module method.
 */
package com.velterix.common.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserManagerModule_ProvideConfigManagerFactory implements Factory<ConfigManager> {
  private final UserManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Gson> gsonProvider;

  public UserManagerModule_ProvideConfigManagerFactory(
      UserManagerModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConfigManager get() {
    // A null from the module method is rejected with a NullPointerException and this message,
    // because the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideConfigManager(contextProvider.get(), prefProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor, with the same arguments and checks.
   */
  public static Factory<ConfigManager> create(
      UserManagerModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Gson> gsonProvider) {
    return new UserManagerModule_ProvideConfigManagerFactory(module, contextProvider, prefProvider, gsonProvider);
  }
}
