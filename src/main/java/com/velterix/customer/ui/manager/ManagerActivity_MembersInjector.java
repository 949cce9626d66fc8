/*
 * Fills the injectable fields of a ManagerActivity: the navigator and bus declared in BaseActivity
 * via that class's injector, then the activity's own viewModel and api. Each provider is asked for
 * one value per injection, and a null activity is rejected with a NullPointerException before any
 * field is touched.
 */
package com.velterix.customer.ui.manager;

import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerActivity_MembersInjector implements MembersInjector<ManagerActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<ManagerViewModel> viewModelProvider;
  private final Provider<ShipmeApi> apiProvider;

  public ManagerActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ManagerViewModel> viewModelProvider,
      Provider<ShipmeApi> apiProvider) {
    // Enforced only when assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ManagerActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<ManagerViewModel> viewModelProvider,
      Provider<ShipmeApi> apiProvider) {
    return new ManagerActivity_MembersInjector(
        navigatorProvider, busProvider, viewModelProvider, apiProvider);
  }

  @Override
  public void injectMembers(ManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order: base fields first, then viewModel, then api.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.viewModel = viewModelProvider.get();
    instance.api = apiProvider.get();
  }

  /**
   * Sets only viewModel; the other three fields stay as they were.
   */
  public static void injectViewModel(ManagerActivity instance, Provider<ManagerViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Sets only api; navigator, bus and viewModel are not touched.
   */
  public static void injectApi(ManagerActivity instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }
}
