/*
 * Dagger factory that builds SubmitShipmentViewModel instances. Each call to get() pulls fresh
 * values from the five providers, passes them to the constructor, and then runs the members
 * injector on the new object. create is the static entry point that wraps the six arguments in a
 * new factory.
 */
package com.velterix.customer.ui.create.submit;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.SimpleToast;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubmitShipmentViewModel_Factory implements Factory<SubmitShipmentViewModel> {
  private final MembersInjector<SubmitShipmentViewModel> submitShipmentViewModelMembersInjector;
  private final Provider<Gson> gsonProvider;
  private final Provider<SharedPreferences> prefProvider;
  private final Provider<SimpleToast> toastProvider;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<ConfigManager> configManagerProvider;

  public SubmitShipmentViewModel_Factory(MembersInjector<SubmitShipmentViewModel> submitShipmentViewModelMembersInjector, Provider<Gson> gsonProvider, Provider<SharedPreferences> prefProvider, Provider<SimpleToast> toastProvider, Provider<ShipmeApi> apiProvider, Provider<ConfigManager> configManagerProvider) {  
    // These null checks run only when Java assertions are enabled. Without them, a null provider
    // fails later, the first time get() is called.
    assert submitShipmentViewModelMembersInjector != null;
    this.submitShipmentViewModelMembersInjector = submitShipmentViewModelMembersInjector;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public SubmitShipmentViewModel get() {  
    // Builds a new view model on each call, so scoping to one per activity depends on the
    // component that wraps this factory.
    return MembersInjectors.injectMembers(submitShipmentViewModelMembersInjector, new SubmitShipmentViewModel(gsonProvider.get(), prefProvider.get(), toastProvider.get(), apiProvider.get(), configManagerProvider.get()));
  }

  /**
   * Only stores the arguments; no provider is called until get() runs.
   */
  public static Factory<SubmitShipmentViewModel> create(MembersInjector<SubmitShipmentViewModel> submitShipmentViewModelMembersInjector, Provider<Gson> gsonProvider, Provider<SharedPreferences> prefProvider, Provider<SimpleToast> toastProvider, Provider<ShipmeApi> apiProvider, Provider<ConfigManager> configManagerProvider) {  
    return new SubmitShipmentViewModel_Factory(submitShipmentViewModelMembersInjector, gsonProvider, prefProvider, toastProvider, apiProvider, configManagerProvider);
  }
}
