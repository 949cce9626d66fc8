/*
 * Fills the injected fields of a PromotionActivity from providers. injectMembers first hands the
 * navigator and bus fields to BaseActivity_MembersInjector, then takes one value from each of its
 * own three providers for viewModel, api and toast. The static inject methods set a single field
 * the same way. The providers are fixed at construction, through create or the constructor.
 */
package com.velterix.customer.ui.promotion;

import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionActivity_MembersInjector
    implements MembersInjector<PromotionActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<PromotionViewModel> viewModelProvider;

  private final Provider<ShipmeApi> apiProvider;

  private final Provider<SimpleToast> toastProvider;

  public PromotionActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<PromotionViewModel> viewModelProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when injection calls get on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<PromotionActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<PromotionViewModel> viewModelProvider,
      Provider<ShipmeApi> apiProvider,
      Provider<SimpleToast> toastProvider) {
    return new PromotionActivity_MembersInjector(
        navigatorProvider,
        busProvider,
        viewModelProvider,
        apiProvider,
        toastProvider);
  }

  @Override
  public void injectMembers(PromotionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before this class's own fields.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // Each injection calls get() on its provider, so whether the activity receives a shared or a
    // new instance depends on how that provider is bound.
    instance.viewModel = viewModelProvider.get();
    instance.api = apiProvider.get();
    instance.toast = toastProvider.get();
  }

  public static void injectViewModel(
      PromotionActivity instance, Provider<PromotionViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectApi(
      PromotionActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectToast(
      PromotionActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }
}
