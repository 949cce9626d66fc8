/*
 * Holds the Dagger wiring for the customer service component. Builder collects a ServiceModule and
 * an AppComponent, build checks both, and initialize creates one provider per dependency, followed
 * by the members injectors that take those providers. Each inject method hands the service to its
 * injector, which pulls values from the providers at that moment. Only the Service binding is
 * cached; every other value is fetched from AppComponent on each request.
 */
package com.velterix.customer.di.component;

import android.app.Service;

import com.google.gson.Gson;
import com.velterix.common.config.AppInfo;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.di.module.ServiceModule;
import com.velterix.common.di.module.ServiceModule_ProvideServiceFactory;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.service.LocationTrackerService;
import com.velterix.common.service.LocationTrackerService_MembersInjector;
import com.velterix.common.service.gcm.ShipmeGcmListenerService;
import com.velterix.common.service.gcm.ShipmeGcmListenerService_MembersInjector;
import com.velterix.common.util.RxBus;
import com.velterix.customer.service.SyncService;
import com.velterix.customer.service.SyncService_MembersInjector;
import com.velterix.customer.service.gcm.RegistrationIntentService;
import com.velterix.customer.service.gcm.RegistrationIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomerServiceComponent implements CustomerServiceComponent {
  private Provider<Service> provideServiceProvider;

  private Provider<ShipmeApi> provideShipmeApiProvider;

  private MembersInjector<LocationTrackerService> locationTrackerServiceMembersInjector;

  private Provider<Gson> provideGsonProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<ConfigManager> provideConfigManagerProvider;

  private MembersInjector<ShipmeGcmListenerService> shipmeGcmListenerServiceMembersInjector;

  private Provider<AppInfo> provideAppInfoProvider;

  private MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;

  private MembersInjector<SyncService> syncServiceMembersInjector;

  private DaggerCustomerServiceComponent(Builder builder) {
    // A Java assert, checked only when assertions are enabled; the private constructor is reached
    // only from Builder.build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the module's result, so provideService returns the same Service for the
    // life of this component.
    this.provideServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(builder.serviceModule));

    // Keeps the AppComponent captured at this point, so later Builder calls do not affect this
    // component; each get asks AppComponent again and turns a null result into a
    // NullPointerException with the message below.
    this.provideShipmeApiProvider =
        new Factory<ShipmeApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ShipmeApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideShipmeApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Injectors are created after the providers they take; moving one above its provider's
    // assignment would pass a null field.
    this.locationTrackerServiceMembersInjector =
        LocationTrackerService_MembersInjector.create(provideShipmeApiProvider);

    this.provideGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.provideGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideRxBusProvider =
        new Factory<RxBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appComponent.provideRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideConfigManagerProvider =
        new Factory<ConfigManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigManager get() {
            return Preconditions.checkNotNull(
                appComponent.provideConfigManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ConfigManager and RxBus here are the same provider objects later handed to the SyncService
    // injector.
    this.shipmeGcmListenerServiceMembersInjector =
        ShipmeGcmListenerService_MembersInjector.create(
            provideGsonProvider, provideRxBusProvider, provideConfigManagerProvider);

    this.provideAppInfoProvider =
        new Factory<AppInfo>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppInfo get() {
            return Preconditions.checkNotNull(
                appComponent.provideAppInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.registrationIntentServiceMembersInjector =
        RegistrationIntentService_MembersInjector.create(
            provideShipmeApiProvider, provideAppInfoProvider);

    // The ShipmeApi provider is shared by three injectors, so each sees whatever AppComponent
    // returns at injection time.
    this.syncServiceMembersInjector =
        SyncService_MembersInjector.create(
            provideShipmeApiProvider, provideConfigManagerProvider, provideRxBusProvider);
  }

  @Override
  public Service provideService() {
    return provideServiceProvider.get();
  }

  /**
   * Declared by ServiceComponent rather than CustomerServiceComponent, as is provideService.
   */
  @Override
  public void inject(LocationTrackerService locationTrackerService) {
    locationTrackerServiceMembersInjector.injectMembers(locationTrackerService);
  }

  @Override
  public void inject(ShipmeGcmListenerService shipmeGcmListenerService) {
    shipmeGcmListenerServiceMembersInjector.injectMembers(shipmeGcmListenerService);
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    // Fills the ShipmeApi and AppInfo members; a null from AppComponent fails here with the
    // non-@Nullable message.
    registrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  @Override
  public void inject(SyncService syncService) {
    syncServiceMembersInjector.injectMembers(syncService);
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one throws IllegalStateException naming its class, before
     * any provider is made.
     */
    public CustomerServiceComponent build() {
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerServiceComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build's checks only catch a setter that
     * was never called.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
