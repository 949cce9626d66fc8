/*
 * Factory for the @Shipme OkHttpClient that holds one provider per argument of
 * NetModule.provideShipmeOkHttpClient. Construction only stores the providers, asserting each is
 * non-null. On get() it resolves all five, cache first and toast last, and passes them on; a null
 * result becomes a NullPointerException.
 */
package com.velterix.common.di.module;

import android.app.Application;

import com.velterix.common.config.SessionManager;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideShipmeOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This SessionManager reaches the interceptor, which asks it for the session on every request,
   * so one instance serves the client for its whole life.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Bus on which the interceptor posts RequestLoginEvent after a 401 on a call that carried a
   * token.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<SimpleToast> toastProvider;

  public NetModule_ProvideShipmeOkHttpClientFactory(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<Application> applicationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RxBus> busProvider,
      Provider<SimpleToast> toastProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call resolves all providers again and builds a separate client with its own
    // interceptor around the same module code.
    return Preconditions.checkNotNull(
        module.provideShipmeOkHttpClient(cacheProvider.get(), applicationProvider.get(), sessionManagerProvider.get(), busProvider.get(), toastProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<Application> applicationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RxBus> busProvider,
      Provider<SimpleToast> toastProvider) {
    return new NetModule_ProvideShipmeOkHttpClientFactory(module, cacheProvider, applicationProvider, sessionManagerProvider, busProvider, toastProvider);
  }
}
