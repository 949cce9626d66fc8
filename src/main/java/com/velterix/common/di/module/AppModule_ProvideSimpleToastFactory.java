/*
 * Factory that calls AppModule.provideSimpleToast on each get(), producing a new SimpleToast bound
 * to the Application; a null result throws NullPointerException.
 */
package com.velterix.common.di.module;

import com.velterix.common.util.SimpleToast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSimpleToastFactory implements Factory<SimpleToast> {
  private final AppModule module;

  public AppModule_ProvideSimpleToastFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleToast get() {
    return Preconditions.checkNotNull(
        module.provideSimpleToast(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleToast> create(AppModule module) {
    return new AppModule_ProvideSimpleToastFactory(module);
  }
}
