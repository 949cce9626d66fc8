/*
 * Starts the app once per process: it plants a debug logging tree, loads the backend addresses
 * into Config, opens the DBFlow database, and then builds the Dagger graph that getAppComponent
 * hands out.
 */
package com.velterix.common;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.velterix.common.config.Config;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.di.component.DaggerAppComponent;
import com.velterix.common.di.module.AppModule;
import com.velterix.common.model.GeneratedDatabaseHolder;

import timber.log.Timber;

/**
 * Holds the app-wide object graph and sets up logging, settings and the database.
 */
public class App extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        Config.init(this);
        FlowManager.init(this, new GeneratedDatabaseHolder());
        // Built last, once settings and the database are ready; getAppComponent returns null until
        // this line has run.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
