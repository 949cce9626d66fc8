/*
 * Supplies TrackingViewModel instances: get() constructs one with the no-argument constructor,
 * passes it through the stored members injector, and returns it. Each get() call builds a new
 * object.
 */
package com.velterix.customer.ui.tracking;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrackingViewModel_Factory implements Factory<TrackingViewModel> {
  private final MembersInjector<TrackingViewModel> trackingViewModelMembersInjector;

  public TrackingViewModel_Factory(
      MembersInjector<TrackingViewModel> trackingViewModelMembersInjector) {  
    assert trackingViewModelMembersInjector != null;
    this.trackingViewModelMembersInjector = trackingViewModelMembersInjector;
  }

  @Override
  public TrackingViewModel get() {  
    // injectMembers returns the same instance it was given, now injected.
    return MembersInjectors.injectMembers(
        trackingViewModelMembersInjector, new TrackingViewModel());
  }

  public static Factory<TrackingViewModel> create(
      MembersInjector<TrackingViewModel> trackingViewModelMembersInjector) {  
    return new TrackingViewModel_Factory(trackingViewModelMembersInjector);
  }
}
