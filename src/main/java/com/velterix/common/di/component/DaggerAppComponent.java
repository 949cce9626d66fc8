/*
 * Builds the application object graph: initialize wires one caching provider per binding in
 * dependency order, and each accessor calls get on its provider. Nothing is constructed while
 * wiring. An object is made the first time it, or something that depends on it, is requested, and
 * the same instance is then returned for the life of this component. Two parallel chains exist: a
 * default one (Gson, cache-backed client, Retrofit, map API) and a Shipme one (its own Gson,
 * client, Retrofit and API). The session and user managers sit between them. Components are
 * obtained only through builder(), whose build() requires an AppModule.
 */
package com.velterix.common.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velterix.common.config.AppInfo;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.config.ShipperManager;
import com.velterix.common.di.module.AppModule;
import com.velterix.common.di.module.AppModule_ProvideAppInfoFactory;
import com.velterix.common.di.module.AppModule_ProvideApplicationFactory;
import com.velterix.common.di.module.AppModule_ProvideGsonFactory;
import com.velterix.common.di.module.AppModule_ProvideRxBusFactory;
import com.velterix.common.di.module.AppModule_ProvideShipmeGsonFactory;
import com.velterix.common.di.module.AppModule_ProvideSimpleToastFactory;
import com.velterix.common.di.module.AppModule_ProvidesAppContextFactory;
import com.velterix.common.di.module.AppModule_ProvidesSharedPreferencesFactory;
import com.velterix.common.di.module.NetModule;
import com.velterix.common.di.module.NetModule_ProvideDefaultRetrofitFactory;
import com.velterix.common.di.module.NetModule_ProvideGoogleMapApiFactory;
import com.velterix.common.di.module.NetModule_ProvideOkHttpCacheFactory;
import com.velterix.common.di.module.NetModule_ProvideOkHttpClientFactory;
import com.velterix.common.di.module.NetModule_ProvidePicassoFactory;
import com.velterix.common.di.module.NetModule_ProvideShipmeApiFactory;
import com.velterix.common.di.module.NetModule_ProvideShipmeOkHttpClientFactory;
import com.velterix.common.di.module.NetModule_ProvideShipmeRetrofitFactory;
import com.velterix.common.di.module.SessionModule;
import com.velterix.common.di.module.SessionModule_ProvideSessionManagerFactory;
import com.velterix.common.di.module.UserManagerModule;
import com.velterix.common.di.module.UserManagerModule_ProvideConfigManagerFactory;
import com.velterix.common.di.module.UserManagerModule_ProvideCustomerManagerFactory;
import com.velterix.common.di.module.UserManagerModule_ProvideShipperManagerFactory;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every field is assigned once in initialize, which the constructor calls, and is never
 * reassigned, so accessors read the fields without further checks.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field holds a DoubleCheck wrapper, which calls its factory at most once and
   * caches the result. The field order does not matter, but the assignment order in initialize
   * does.
   */
  private Provider<Context> providesAppContextProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Gson> provideShipmeGsonProvider;

  private Provider<ConfigManager> provideConfigManagerProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppInfo> provideAppInfoProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideDefaultRetrofitProvider;

  private Provider<GoogleMapApi> provideGoogleMapApiProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SimpleToast> provideSimpleToastProvider;

  private Provider<OkHttpClient> provideShipmeOkHttpClientProvider;

  private Provider<Retrofit> provideShipmeRetrofitProvider;

  private Provider<ShipmeApi> provideShipmeApiProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<ShipperManager> provideShipperManagerProvider;

  private Provider<CustomerManager> provideCustomerManagerProvider;

  /**
   * Private, so only Builder.build can create a component, and only after it has filled in every
   * module.
   */
  private DaggerAppComponent(Builder builder) {
    // Java assertions run only when enabled at startup; otherwise a null builder would fail inside
    // initialize on the first module read.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts a fresh builder; each component built from it caches its own instances, independently
   * of any other component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers so that each one is set before it is passed to a dependent factory. For
   * example, the context, preferences and Shipme Gson providers come before ConfigManager, and
   * ConfigManager comes before SessionManager and the two user managers. Moving a dependent
   * assignment above its dependency would hand that factory a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesAppContextProvider =
        DoubleCheck.provider(AppModule_ProvidesAppContextFactory.create(builder.appModule));

    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(builder.appModule));

    this.provideShipmeGsonProvider =
        DoubleCheck.provider(AppModule_ProvideShipmeGsonFactory.create(builder.appModule));

    // ConfigManager takes the Shipme Gson, not the default one; the two Gson bindings are separate
    // providers.
    this.provideConfigManagerProvider =
        DoubleCheck.provider(
            UserManagerModule_ProvideConfigManagerFactory.create(
                builder.userManagerModule,
                providesAppContextProvider,
                providesSharedPreferencesProvider,
                provideShipmeGsonProvider));

    this.provideRxBusProvider =
        DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));

    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideAppInfoProvider =
        DoubleCheck.provider(AppModule_ProvideAppInfoFactory.create(builder.appModule));

    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    // One cache, built from the Application, backs both the default and the Shipme HTTP clients,
    // since both factories receive this same provider.
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpCacheFactory.create(
                builder.netModule, provideApplicationProvider));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpClientFactory.create(
                builder.netModule, provideOkHttpCacheProvider));

    // Default Retrofit pairs the default Gson with the cache-only client, and GoogleMapApi below
    // is built from this instance.
    this.provideDefaultRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideDefaultRetrofitFactory.create(
                builder.netModule, provideGsonProvider, provideOkHttpClientProvider));

    this.provideGoogleMapApiProvider =
        DoubleCheck.provider(
            NetModule_ProvideGoogleMapApiFactory.create(
                builder.netModule, provideDefaultRetrofitProvider));

    // SessionManager mixes the chains: it uses the default Gson but depends on ConfigManager,
    // which uses the Shipme Gson. Its first get therefore also builds the context, preferences and
    // Shipme Gson.
    this.provideSessionManagerProvider =
        DoubleCheck.provider(
            SessionModule_ProvideSessionManagerFactory.create(
                builder.sessionModule,
                providesSharedPreferencesProvider,
                provideGsonProvider,
                provideConfigManagerProvider));

    this.provideSimpleToastProvider =
        DoubleCheck.provider(AppModule_ProvideSimpleToastFactory.create(builder.appModule));

    // The Shipme client has the most inputs. Calling provideShipmeOkHttpClient or provideShipmeApi
    // first builds, once each, the cache, Application, SessionManager (with ConfigManager), RxBus
    // and SimpleToast along the way.
    this.provideShipmeOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideShipmeOkHttpClientFactory.create(
                builder.netModule,
                provideOkHttpCacheProvider,
                provideApplicationProvider,
                provideSessionManagerProvider,
                provideRxBusProvider,
                provideSimpleToastProvider));

    // Shipme Retrofit uses the Shipme Gson and the Shipme client, so the only part of the default
    // network chain it reaches is the shared cache.
    this.provideShipmeRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideShipmeRetrofitFactory.create(
                builder.netModule, provideShipmeGsonProvider, provideShipmeOkHttpClientProvider));

    this.provideShipmeApiProvider =
        DoubleCheck.provider(
            NetModule_ProvideShipmeApiFactory.create(
                builder.netModule, provideShipmeRetrofitProvider));

    // Picasso takes the SessionManager as well as the Application, so loading images pulls in the
    // whole session chain.
    this.providePicassoProvider =
        DoubleCheck.provider(
            NetModule_ProvidePicassoFactory.create(
                builder.netModule, provideApplicationProvider, provideSessionManagerProvider));

    // ShipperManager and CustomerManager below take the same three inputs and share one
    // preferences, Shipme Gson and ConfigManager instance.
    this.provideShipperManagerProvider =
        DoubleCheck.provider(
            UserManagerModule_ProvideShipperManagerFactory.create(
                builder.userManagerModule,
                providesSharedPreferencesProvider,
                provideShipmeGsonProvider,
                provideConfigManagerProvider));

    this.provideCustomerManagerProvider =
        DoubleCheck.provider(
            UserManagerModule_ProvideCustomerManagerFactory.create(
                builder.userManagerModule,
                providesSharedPreferencesProvider,
                provideShipmeGsonProvider,
                provideConfigManagerProvider));
  }

  /**
   * Accessors only delegate to the cached providers. Repeated calls on one component return the
   * same instance, and the first call may build a whole dependency chain.
   */
  @Override
  public ConfigManager provideConfigManager() {
    return provideConfigManagerProvider.get();
  }

  @Override
  public RxBus provideRxBus() {
    return provideRxBusProvider.get();
  }

  @Override
  public Application provideApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public AppInfo provideAppInfo() {
    return provideAppInfoProvider.get();
  }

  @Override
  public SharedPreferences providesSharedPreferences() {
    return providesSharedPreferencesProvider.get();
  }

  @Override
  public Context providesAppContext() {
    return providesAppContextProvider.get();
  }

  @Override
  public Gson provideGson() {
    return provideGsonProvider.get();
  }

  @Override
  public Gson provideShipmeGson() {
    return provideShipmeGsonProvider.get();
  }

  @Override
  public GoogleMapApi provideGoogleMapApi() {
    return provideGoogleMapApiProvider.get();
  }

  @Override
  public ShipmeApi provideShipmeApi() {
    return provideShipmeApiProvider.get();
  }

  @Override
  public Cache provideOkHttpCache() {
    return provideOkHttpCacheProvider.get();
  }

  @Override
  public OkHttpClient provideOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public OkHttpClient provideShipmeOkHttpClient() {
    return provideShipmeOkHttpClientProvider.get();
  }

  @Override
  public Retrofit provideShipmeRetrofit() {
    return provideShipmeRetrofitProvider.get();
  }

  @Override
  public Retrofit provideDefaultRetrofit() {
    return provideDefaultRetrofitProvider.get();
  }

  @Override
  public Picasso providePicasso() {
    return providePicassoProvider.get();
  }

  @Override
  public SessionManager provideSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public SimpleToast provideSimpleToast() {
    return provideSimpleToastProvider.get();
  }

  @Override
  public ShipperManager provideShipperManager() {
    return provideShipperManagerProvider.get();
  }

  @Override
  public CustomerManager provideCustomerManager() {
    return provideCustomerManagerProvider.get();
  }

  /**
   * Collects module instances; setters may be called in any order and more than once, and the last
   * value wins.
   */
  public static final class Builder {
    private UserManagerModule userManagerModule;

    private NetModule netModule;

    private SessionModule sessionModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Fills in defaults before constructing. For example, builder().appModule(m).build() gets new
     * UserManagerModule, NetModule and SessionModule instances, while builder().build() throws an
     * IllegalStateException naming AppModule.
     */
    public AppComponent build() {
      // Checked first, so a missing AppModule fails before any default module is created.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (userManagerModule == null) {
        this.userManagerModule = new UserManagerModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException from checkNotNull, so build
     * never sees a null module that was passed in explicitly.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder userManagerModule(UserManagerModule userManagerModule) {
      this.userManagerModule = Preconditions.checkNotNull(userManagerModule);
      return this;
    }
  }
}
