/*
 * A Dagger MembersInjector for InputAddressFragment that stores four providers. injectMembers
 * first fills the navigator and bus fields declared on BaseFragment, using
 * BaseFragment_MembersInjector, and then sets toast and viewModel from their providers. The static
 * injectToast and injectViewModel set one field each without touching the others.
 */
package com.velterix.customer.ui.create.address.input.address;

import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseFragment_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputAddressFragment_MembersInjector
    implements MembersInjector<InputAddressFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SimpleToast> toastProvider;

  private final Provider<InputAddressViewModel> viewModelProvider;

  public InputAddressFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<SimpleToast> toastProvider,
      Provider<InputAddressViewModel> viewModelProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, when injectMembers calls get on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InputAddressFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<SimpleToast> toastProvider,
      Provider<InputAddressViewModel> viewModelProvider) {
    return new InputAddressFragment_MembersInjector(
        navigatorProvider, busProvider, toastProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(InputAddressFragment instance) {
    // The null check is explicit so a null target fails with a clear message instead of inside a
    // helper call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseFragment_MembersInjector.injectBus(instance, busProvider);
    // Each injectMembers call asks the providers again; whether the same toast or view model comes
    // back depends on the binding's scope.
    instance.toast = toastProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectToast(
      InputAddressFragment instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectViewModel(
      InputAddressFragment instance, Provider<InputAddressViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
