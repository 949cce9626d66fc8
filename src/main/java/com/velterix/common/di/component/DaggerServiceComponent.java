/*
 * Dagger component for services. Its builder requires a ServiceModule and an AppComponent, and the
 * component then injects LocationTrackerService and ShipmeGcmListenerService. The Service comes
 * from the module and is cached by DoubleCheck. The API client, Gson, RxBus and ConfigManager are
 * fetched from the AppComponent on every get, so they share whatever scope the app graph gives
 * them. initialize wires the providers once, in dependency order, before any injection.
 */
package com.velterix.common.di.component;

import android.app.Service;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.di.module.ServiceModule;
import com.velterix.common.di.module.ServiceModule_ProvideServiceFactory;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.service.LocationTrackerService;
import com.velterix.common.service.LocationTrackerService_MembersInjector;
import com.velterix.common.service.gcm.ShipmeGcmListenerService;
import com.velterix.common.service.gcm.ShipmeGcmListenerService_MembersInjector;
import com.velterix.common.util.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<Service> provideServiceProvider;

  private Provider<ShipmeApi> provideShipmeApiProvider;

  private MembersInjector<LocationTrackerService> locationTrackerServiceMembersInjector;

  private Provider<Gson> provideGsonProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<ConfigManager> provideConfigManagerProvider;

  private MembersInjector<ShipmeGcmListenerService> shipmeGcmListenerServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck runs the factory once per component and returns the same Service from then on.
    this.provideServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(builder.serviceModule));

    this.provideShipmeApiProvider =
        new Factory<ShipmeApi>() {
          // Each adapter copies the AppComponent when initialize runs, so later changes to the
          // builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ShipmeApi get() {
            // A null from the app graph throws a NullPointerException with this message instead of
            // being injected.
            return Preconditions.checkNotNull(
                appComponent.provideShipmeApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created after provideShipmeApiProvider, its only dependency.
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

    // Needs the Gson, RxBus and ConfigManager providers, so it is built last; the argument order
    // must match the injector's create signature.
    this.shipmeGcmListenerServiceMembersInjector =
        ShipmeGcmListenerService_MembersInjector.create(
            provideGsonProvider, provideRxBusProvider, provideConfigManagerProvider);
  }

  @Override
  public Service provideService() {
    // Returns the one cached Service of this component.
    return provideServiceProvider.get();
  }

  @Override
  public void inject(LocationTrackerService locationTrackerService) {
    // Fills the service's injected members; call it before the service uses them.
    locationTrackerServiceMembersInjector.injectMembers(locationTrackerService);
  }

  @Override
  public void inject(ShipmeGcmListenerService shipmeGcmListenerService) {
    shipmeGcmListenerServiceMembersInjector.injectMembers(shipmeGcmListenerService);
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {}

    public ServiceComponent build() {
      // Both dependencies are checked here, so a missing one fails at build time instead of on the
      // first get.
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // A null module is rejected at once with a NullPointerException.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same null rule applies; when a setter is called twice, the last value is kept.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
