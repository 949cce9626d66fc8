/*
 * Sets the api and appInfo fields of RegistrationIntentService from two providers. injectMembers
 * sets both fields together, and the static helpers each set one field.
 */
package com.velterix.customer.service.gcm;

import com.velterix.common.config.AppInfo;
import com.velterix.common.rest.ShipmeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<ShipmeApi> apiProvider;
  private final Provider<AppInfo> appInfoProvider;

  /**
   * Null providers are caught only by these assertions, which take effect only when assertions are
   * enabled.
   */
  public RegistrationIntentService_MembersInjector(Provider<ShipmeApi> apiProvider, Provider<AppInfo> appInfoProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(Provider<ShipmeApi> apiProvider, Provider<AppInfo> appInfoProvider) {  
      return new RegistrationIntentService_MembersInjector(apiProvider, appInfoProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so whether the field gets a new or a shared object
    // depends on how the provider was bound.
    instance.api = apiProvider.get();
    instance.appInfo = appInfoProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null.
   */
  public static void injectApi(RegistrationIntentService instance, Provider<ShipmeApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectAppInfo(RegistrationIntentService instance, Provider<AppInfo> appInfoProvider) {
    instance.appInfo = appInfoProvider.get();
  }
}
