/*
 * Fills the injectable fields of a TrackingActivity from three providers: the navigator and bus
 * that belong to the base activity, then the activity's own view model. The constructor and create
 * only hold the providers; nothing is fetched until injectMembers runs, and each run calls get()
 * on every provider.
 */
package com.velterix.customer.ui.tracking;

import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingActivity_MembersInjector
    implements MembersInjector<TrackingActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<TrackingViewModel> viewModelProvider;

  public TrackingActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<TrackingViewModel> viewModelProvider) {  
    // Java asserts run only with assertions enabled, so otherwise a null provider passes here and
    // fails later in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(TrackingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first through the base activity's static helpers, then the
    // subclass field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.viewModel = viewModelProvider.get();
  }

  public static MembersInjector<TrackingActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<TrackingViewModel> viewModelProvider) {  
    return new TrackingActivity_MembersInjector(
        navigatorProvider, busProvider, viewModelProvider);
  }

  /**
   * Sets only viewModel, leaving navigator and bus as they are.
   */
  public static void injectViewModel(
      TrackingActivity instance, Provider<TrackingViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
