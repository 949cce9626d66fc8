/*
 * Fills a BaseActivity's navigator and bus fields from two providers. injectMembers sets both
 * fields, and the static helpers each set one. Each injection calls get() again, so what an
 * activity receives depends on the provider's scope.
 */
package com.velterix.customer.ui.base;

import com.velterix.common.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  public BaseActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces at the
    // first injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider) {
    return new BaseActivity_MembersInjector(navigatorProvider, busProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectNavigator(BaseActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectBus(BaseActivity instance, Provider<RxBus> busProvider) {
    instance.bus = busProvider.get();
  }
}
