/*
 * Declares the application-wide object graph in one singleton scope: HTTP clients, Retrofit
 * instances, JSON parsers, the REST APIs, image loading, the event bus, preferences, and the
 * session and user managers. Components that list it as a dependency, such as the activity and
 * service ones, can reach only the types named here.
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
import com.velterix.common.di.module.NetModule;
import com.velterix.common.di.module.SessionModule;
import com.velterix.common.di.module.UserManagerModule;
import com.velterix.common.di.qualifier.Default;
import com.velterix.common.di.qualifier.Shipme;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * AppModule must be supplied by the caller when building, while the other three modules fall back
 * to default instances.
 */
@SuppressWarnings("unused")
@Component(modules = {AppModule.class, NetModule.class, SessionModule.class, UserManagerModule.class})
@Singleton
public interface AppComponent {
    // OkHttpClient, Retrofit and Gson each have two bindings, and the Default or Shipme qualifier
    // picks one, so callers must ask with the matching qualifier.
    @Default
    OkHttpClient provideOkHttpClient();

    @Shipme
    OkHttpClient provideShipmeOkHttpClient();

    @Default
    Retrofit provideDefaultRetrofit();

    @Shipme
    Retrofit provideShipmeRetrofit();

    @Default
    Gson provideGson();

    @Shipme
    Gson provideShipmeGson();

    ConfigManager provideConfigManager();

    GoogleMapApi provideGoogleMapApi();

    ShipmeApi provideShipmeApi();

    Picasso providePicasso();

    RxBus provideRxBus();

    Application provideApplication();

    SharedPreferences providesSharedPreferences();

    Context providesAppContext();

    SessionManager provideSessionManager();

    AppInfo provideAppInfo();

    // The cache exposed here is the single instance shared by both HTTP clients.
    Cache provideOkHttpCache();

    SimpleToast provideSimpleToast();

    ShipperManager provideShipperManager();

    CustomerManager provideCustomerManager();
}
