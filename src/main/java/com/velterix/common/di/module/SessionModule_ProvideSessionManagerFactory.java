/*
 * Builds a SessionManager for the dependency graph. On each get() call it reads SharedPreferences,
 * Gson and ConfigManager from their providers and passes them, in that order, to
 * SessionModule.provideSessionManager. The factory keeps no instance of its own.
 */
package com.velterix.common.di.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final SessionModule module;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SessionModule_ProvideSessionManagerFactory(
      SessionModule module,
      Provider<SharedPreferences> prefProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigManager> configManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails with a NullPointerException on the first get().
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
  public SessionManager get() {
    // The module method is not marked @Nullable, so a null result is rejected here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSessionManager(prefProvider.get(), gsonProvider.get(), configManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionManager> create(
      SessionModule module,
      Provider<SharedPreferences> prefProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SessionModule_ProvideSessionManagerFactory(module, prefProvider, gsonProvider, configManagerProvider);
  }
}
