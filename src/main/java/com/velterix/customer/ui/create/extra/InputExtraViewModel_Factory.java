/*
 * Dagger factory for InputExtraViewModel: each get() takes an API client, shared preferences and a
 * Gson instance from its providers, passes them to the constructor, then runs the members injector
 * on the new object.
 */
package com.velterix.customer.ui.create.extra;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.rest.ShipmeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputExtraViewModel_Factory implements Factory<InputExtraViewModel> {
  private final MembersInjector<InputExtraViewModel> inputExtraViewModelMembersInjector;
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<SharedPreferences> prefProvider;
  private final Provider<Gson> gsonProvider;

  public InputExtraViewModel_Factory(
      MembersInjector<InputExtraViewModel> inputExtraViewModelMembersInjector,
      Provider<ShipmeApi> apiProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Gson> gsonProvider) {
    // These asserts only run when assertions are enabled on the JVM; otherwise null providers are
    // stored without a check.
    assert inputExtraViewModelMembersInjector != null;
    this.inputExtraViewModelMembersInjector = inputExtraViewModelMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InputExtraViewModel get() {
    // Nothing is cached here, so every call fetches the dependencies again and constructs a new
    // view model.
    return MembersInjectors.injectMembers(
        inputExtraViewModelMembersInjector,
        new InputExtraViewModel(apiProvider.get(), prefProvider.get(), gsonProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with these four arguments.
   */
  public static Factory<InputExtraViewModel> create(
      MembersInjector<InputExtraViewModel> inputExtraViewModelMembersInjector,
      Provider<ShipmeApi> apiProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Gson> gsonProvider) {
    return new InputExtraViewModel_Factory(
        inputExtraViewModelMembersInjector, apiProvider, prefProvider, gsonProvider);
  }
}
