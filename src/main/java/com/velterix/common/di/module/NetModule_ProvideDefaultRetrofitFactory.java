/*
 * Factory for the @Default Retrofit. On each get() it pulls a Gson and an OkHttpClient from the
 * providers it was created with and passes them to NetModule.provideDefaultRetrofit. A null result
 * is rejected with a NullPointerException.
 */
package com.velterix.common.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideDefaultRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvideDefaultRetrofitFactory(
      NetModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The module is called every time, so each get() returns a new Retrofit; sharing one instance
    // needs the caller to keep it.
    return Preconditions.checkNotNull(
        module.provideDefaultRetrofit(gsonProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvideDefaultRetrofitFactory(module, gsonProvider, clientProvider);
  }
}
