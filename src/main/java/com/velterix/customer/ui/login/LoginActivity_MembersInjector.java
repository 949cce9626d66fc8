/*
 * Fills the injectable fields of a LoginActivity from Dagger providers: first the navigator and
 * bus declared in BaseActivity, through that class's injector, then the activity's own viewModel.
 * create builds the injector, and injectMembers is what runs when the activity calls inject on its
 * component.
 */
package com.velterix.customer.ui.login;

import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<LoginViewModel> viewModelProvider;

  public LoginActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<LoginViewModel> viewModelProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a failure in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<LoginViewModel> viewModelProvider) {
    return new LoginActivity_MembersInjector(navigatorProvider, busProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass field; each provider's get is called once
    // per injection.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Sets only viewModel, leaving navigator and bus untouched.
   */
  public static void injectViewModel(LoginActivity instance, Provider<LoginViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
