/*
 * Fills ReportFragment's injected fields from providers. The navigator and bus are set through the
 * base-fragment injector, then the api, toast and Picasso fields are assigned directly. The static
 * inject methods each set one field, for callers that need a single field without building an
 * injector instance. The fragment invokes this injection through its component in
 * onActivityCreated, before it touches any of these fields.
 */
package com.velterix.customer.ui.report;

import com.squareup.picasso.Picasso;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseFragment_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
  private final Provider<Navigator> navigatorProvider;
  
  private final Provider<RxBus> busProvider;
  
  private final Provider<ShipmeApi> apiProvider;
  
  private final Provider<SimpleToast> toastProvider;
  
  private final Provider<Picasso> picassoProvider;

  public ReportFragment_MembersInjector(
      Provider<Navigator> navigatorProvider, 
      Provider<RxBus> busProvider, 
      Provider<ShipmeApi> apiProvider, 
      Provider<SimpleToast> toastProvider, 
      Provider<Picasso> picassoProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
    assert toastProvider != null;
    this.toastProvider = toastProvider;  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ReportFragment> create(
      Provider<Navigator> navigatorProvider, 
      Provider<RxBus> busProvider, 
      Provider<ShipmeApi> apiProvider, 
      Provider<SimpleToast> toastProvider, 
      Provider<Picasso> picassoProvider) {  
    return new ReportFragment_MembersInjector(
        navigatorProvider, busProvider, apiProvider, toastProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass fields.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseFragment_MembersInjector.injectBus(instance, busProvider);
    // These fields are package-private, so this class must stay in ReportFragment's package.
    // Whether each get() returns a new or shared object depends on the binding's scope.
    instance.api = apiProvider.get();
    instance.toast = toastProvider.get();
    instance.picasso = picassoProvider.get();
  }

  public static void injectApi(ReportFragment instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectToast(ReportFragment instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectPicasso(ReportFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
