/*
 * Factory that produces Picasso through NetModule.providePicasso. Each get() resolves the
 * Application and SessionManager providers and hands them over, throwing NullPointerException if
 * the module returns null. The constructor asserts that no argument is null.
 */
package com.velterix.common.di.module;

import android.app.Application;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The SessionManager is captured by the downloader, which asks it for the session on every image
   * connection.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public NetModule_ProvidePicassoFactory(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<SessionManager> sessionManagerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Picasso get() {
    // A new Picasso instance comes back from every call; the factory keeps no reference to it.
    return Preconditions.checkNotNull(
        module.providePicasso(applicationProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NetModule_ProvidePicassoFactory(module, applicationProvider, sessionManagerProvider);
  }
}
