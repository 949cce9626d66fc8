/*
 * Supplies ChangePasswordActivity's injected fields from five providers, which are stored once
 * through the constructor or the static create factory. injectMembers runs for each activity: it
 * first lets the base-activity injector fill the navigator and bus, then sets toast, api and
 * sessionManager from their providers in that order. The static single-field methods set one
 * dependency each without the full injector, so a caller can fill one dependency directly.
 */
package com.velterix.customer.ui.profile;

import com.velterix.common.config.SessionManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SimpleToast> toastProvider;

  private final Provider<ShipmeApi> apiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The null checks are asserts, so they only run when JVM assertions are enabled; a null provider
   * otherwise surfaces as a NullPointerException at injection time.
   */
  public ChangePasswordActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<SimpleToast> toastProvider, Provider<ShipmeApi> apiProvider, Provider<SessionManager> sessionManagerProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<SimpleToast> toastProvider, Provider<ShipmeApi> apiProvider, Provider<SessionManager> sessionManagerProvider) {
    return new ChangePasswordActivity_MembersInjector(navigatorProvider, busProvider, toastProvider, apiProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // An explicit check gives a clear message before any base or own field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, and the base injector receives the provider itself
    // rather than a value.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // A provider that throws here leaves api and sessionManager unset, since injection stops at
    // the first failure.
    instance.toast = toastProvider.get();
    instance.api = apiProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * These setters skip the null check on the instance, so passing null fails on the field write.
   */
  public static void injectToast(ChangePasswordActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectApi(ChangePasswordActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectSessionManager(ChangePasswordActivity instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
