/*
 * Dagger factory that constructs a TutorialViewModel on each get call. It keeps a members injector
 * plus one provider per constructor argument. get asks the providers in constructor order (session
 * manager, API, toast, customer manager, config manager, context), builds the view model and runs
 * the members injector on it before returning it. The static create method only wraps the same
 * arguments in a new factory. Any one-per-activity reuse has to come from outside this class,
 * since get itself builds a new object every time.
 */
package com.velterix.customer.ui.tutorial;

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

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final MembersInjector<TutorialViewModel> tutorialViewModelMembersInjector;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<SimpleToast> toastProvider;
  private final Provider<CustomerManager> customerManagerProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<Context> contextProvider;

  public TutorialViewModel_Factory(
      MembersInjector<TutorialViewModel> tutorialViewModelMembersInjector,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Context> contextProvider) {
    // Java assertions, so with assertions disabled a null argument is stored and fails only inside
    // get.
    assert tutorialViewModelMembersInjector != null;
    this.tutorialViewModelMembersInjector = tutorialViewModelMembersInjector;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert customerManagerProvider != null;
    this.customerManagerProvider = customerManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Members injection runs after the constructor returns, so the constructor cannot rely on
    // fields set by the injector.
    return MembersInjectors.injectMembers(
        tutorialViewModelMembersInjector,
        new TutorialViewModel(
            sessionManagerProvider.get(),
            apiProvider.get(),
            toastProvider.get(),
            customerManagerProvider.get(),
            configManagerProvider.get(),
            contextProvider.get()));
  }

  public static Factory<TutorialViewModel> create(
      MembersInjector<TutorialViewModel> tutorialViewModelMembersInjector,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Context> contextProvider) {
    return new TutorialViewModel_Factory(
        tutorialViewModelMembersInjector,
        sessionManagerProvider,
        apiProvider,
        toastProvider,
        customerManagerProvider,
        configManagerProvider,
        contextProvider);
  }
}
