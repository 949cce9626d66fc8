/*
 * Factory that creates ShipmeApi by handing the Retrofit from its provider to
 * NetModule.provideShipmeApi on each get(), with null rejected by Preconditions.checkNotNull.
 */
package com.velterix.common.di.module;

import com.velterix.common.rest.ShipmeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideShipmeApiFactory implements Factory<ShipmeApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideShipmeApiFactory(
      NetModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShipmeApi get() {
    return Preconditions.checkNotNull(
        module.provideShipmeApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShipmeApi> create(
      NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideShipmeApiFactory(module, retrofitProvider);
  }
}
