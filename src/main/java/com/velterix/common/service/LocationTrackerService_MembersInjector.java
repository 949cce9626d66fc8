/*
 * Sets the protected api field of a LocationTrackerService from a Provider, asking the provider
 * for a value on every injection.
 */
package com.velterix.common.service;

import com.velterix.common.rest.ShipmeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationTrackerService_MembersInjector implements MembersInjector<LocationTrackerService> {
  private final Provider<ShipmeApi> apiProvider;

  public LocationTrackerService_MembersInjector(Provider<ShipmeApi> apiProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider shows up at the
    // first injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<LocationTrackerService> create(
      Provider<ShipmeApi> apiProvider) {  
    return new LocationTrackerService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(LocationTrackerService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  /**
   * Unlike injectMembers, this method has no null check on the instance.
   */
  public static void injectApi(LocationTrackerService instance, Provider<ShipmeApi> apiProvider) {  
    instance.api = apiProvider.get();
  }
}
