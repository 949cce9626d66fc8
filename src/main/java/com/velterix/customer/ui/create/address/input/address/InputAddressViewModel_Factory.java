/*
 * Builds InputAddressViewModel instances for Dagger by pulling the API, toast and context from
 * their providers, calling the constructor, and then running the members injector on the new
 * object. Each get() call fetches fresh values from the providers and returns a new instance.
 */
package com.velterix.customer.ui.create.address.input.address;

import android.content.Context;

import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.SimpleToast;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputAddressViewModel_Factory implements Factory<InputAddressViewModel> {
  private final MembersInjector<InputAddressViewModel> inputAddressViewModelMembersInjector;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<SimpleToast> toastProvider;
  private final Provider<Context> contextProvider;

  public InputAddressViewModel_Factory(
      MembersInjector<InputAddressViewModel> inputAddressViewModelMembersInjector,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled, so a null provider otherwise
    // surfaces later as a failure inside get().
    assert inputAddressViewModelMembersInjector != null;
    this.inputAddressViewModelMembersInjector = inputAddressViewModelMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputAddressViewModel get() {
    // Constructor injection happens first, then field and method injection through the members
    // injector on the constructed object.
    return MembersInjectors.injectMembers(
        inputAddressViewModelMembersInjector,
        new InputAddressViewModel(apiProvider.get(), toastProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor, returning the factory under its Factory
   * interface.
   */
  public static Factory<InputAddressViewModel> create(
      MembersInjector<InputAddressViewModel> inputAddressViewModelMembersInjector,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider,
      Provider<Context> contextProvider) {
    return new InputAddressViewModel_Factory(
        inputAddressViewModelMembersInjector, apiProvider, toastProvider, contextProvider);
  }
}
