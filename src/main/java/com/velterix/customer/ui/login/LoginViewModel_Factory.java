/*
 * Builds LoginViewModel instances for Dagger: each get pulls a fresh value from every one of the
 * six providers and passes them to the constructor. It then runs the members injector over the new
 * object before returning it. create is a static shortcut for the constructor, taking the same
 * seven arguments in the same order.
 */
package com.velterix.customer.ui.login;

import android.content.Context;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.SimpleToast;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Runs over each constructed view model to fill any field or method injection points it or its
   * base class declares.
   */
  private final MembersInjector<LoginViewModel> loginViewModelMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<SimpleToast> toastProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<CustomerManager> customerManagerProvider;

  public LoginViewModel_Factory(
      MembersInjector<LoginViewModel> loginViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SimpleToast> toastProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CustomerManager> customerManagerProvider) {
    // Checked only when assertions are enabled; a null here otherwise fails only when get is
    // called.
    assert loginViewModelMembersInjector != null;
    this.loginViewModelMembersInjector = loginViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert customerManagerProvider != null;
    this.customerManagerProvider = customerManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Construction happens first, so the injector always receives a fully built object; arguments
    // follow the constructor's order of context, api, session, toast, config and customer
    // managers.
    return MembersInjectors.injectMembers(
        loginViewModelMembersInjector,
        new LoginViewModel(
            contextProvider.get(),
            apiProvider.get(),
            sessionManagerProvider.get(),
            toastProvider.get(),
            configManagerProvider.get(),
            customerManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, with the result typed as Factory.
   */
  public static Factory<LoginViewModel> create(
      MembersInjector<LoginViewModel> loginViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SimpleToast> toastProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CustomerManager> customerManagerProvider) {
    return new LoginViewModel_Factory(
        loginViewModelMembersInjector,
        contextProvider,
        apiProvider,
        sessionManagerProvider,
        toastProvider,
        configManagerProvider,
        customerManagerProvider);
  }
}
