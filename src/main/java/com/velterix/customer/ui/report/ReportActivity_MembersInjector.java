/*
 * Fills a ReportActivity's injectable fields from providers: the navigator and bus go through the
 * base-activity injector, then the view model is assigned directly.
 */
package com.velterix.customer.ui.report;

import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ReportViewModel> viewModelProvider;

  public ReportActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ReportViewModel> viewModelProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ReportViewModel> viewModelProvider) {
    return new ReportActivity_MembersInjector(navigatorProvider, busProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass field, in superclass-first order.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // The field is package-private, so this class must stay in ReportActivity's package. Whether
    // each get() returns a shared view model depends on the binding's scope.
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Lets the view-model field be set on its own, without building an injector instance.
   */
  public static void injectViewModel(
      ReportActivity instance, Provider<ReportViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
