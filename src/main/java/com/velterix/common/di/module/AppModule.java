/*
 * Dagger module for app-wide singletons, each built from the one Application passed to the
 * constructor. It binds the Application both as itself and as Context, its private preferences
 * file, and two Gson instances told apart by the @Default and @Shipme qualifiers. It also binds
 * single RxBus, AppInfo and SimpleToast instances. With @Singleton, each binding is created once
 * per component and then shared by everyone who injects it.
 */
package com.velterix.common.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.velterix.common.config.AppInfo;
import com.velterix.common.di.qualifier.Default;
import com.velterix.common.di.qualifier.Shipme;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import org.joda.time.LocalDateTime;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides @Singleton
    Context providesAppContext() {
        return application;
    }

    @Provides @Singleton
    SharedPreferences providesSharedPreferences() {
        // Every injected SharedPreferences points at the same private file named "velterix", so
        // all users of it share one key namespace.
        return application.getSharedPreferences("velterix", Context.MODE_PRIVATE);
    }

    @Provides @Singleton @Default
    Gson provideGson() {
        return new Gson();
    }

    /**
     * Backend JSON: Joda LocalDateTime as ISO local text (yyyy-MM-dd'T'HH:mm:ss.SSS) both ways.
     */
    @Provides @Singleton @Shipme
    Gson provideShipmeGson() {
        // nullSafe() wraps the adapter, so a null field is written as JSON null and a JSON null
        // reads back as null; write and read never receive null themselves.
        return new GsonBuilder().registerTypeAdapter(LocalDateTime.class, new TypeAdapter<LocalDateTime>() {
            @Override
            public void write(JsonWriter out, LocalDateTime value) throws IOException {
                out.value(value.toString());
            }

            @Override
            public LocalDateTime read(JsonReader in) throws IOException {
                // A string that Joda cannot parse as a local date-time makes parse throw, which
                // fails the whole deserialization rather than leaving that one field null.
                return LocalDateTime.parse(in.nextString());
            }
        }.nullSafe()).create();
    }

    @Provides @Singleton
    RxBus provideRxBus() {
        return new RxBus();
    }

    @Provides @Singleton
    AppInfo provideAppInfo() {
        return new AppInfo(application);
    }

    @Provides @Singleton
    SimpleToast provideSimpleToast() {
        return new SimpleToast(application);
    }
}
