/*
 * Factory that turns the Retrofit from its provider into a GoogleMapApi through
 * NetModule.provideGoogleMapApi on every get(), throwing NullPointerException instead of returning
 * null.
 */
package com.velterix.common.di.module;

import com.velterix.common.rest.GoogleMapApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideGoogleMapApiFactory implements Factory<GoogleMapApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideGoogleMapApiFactory(
      NetModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleMapApi get() {
    return Preconditions.checkNotNull(
        module.provideGoogleMapApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleMapApi> create(
      NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideGoogleMapApiFactory(module, retrofitProvider);
  }
}
