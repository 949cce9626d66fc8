/*
 * Factory that calls AppModule.provideAppInfo on every get(), so each call yields a new AppInfo; a
 * null result is rejected with a NullPointerException.
 */
package com.velterix.common.di.module;

import com.velterix.common.config.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final AppModule module;

  public AppModule_ProvideAppInfoFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppInfo get() {
    return Preconditions.checkNotNull(
        module.provideAppInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInfo> create(AppModule module) {
    return new AppModule_ProvideAppInfoFactory(module);
  }
}
