/*
 * Tells the graph how to build ConfigManager, ShipperManager and CustomerManager, each once per
 * singleton component. ConfigManager is built from the Context, SharedPreferences and the @Shipme
 * Gson. Both user managers then take that same ConfigManager, so it must be resolvable before
 * either of them is created.
 */
package com.velterix.common.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.ShipperManager;
import com.velterix.common.di.qualifier.Shipme;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UserManagerModule {
    @Provides @Singleton
    public ShipperManager provideShipperManager(SharedPreferences pref, @Shipme Gson gson, ConfigManager configManager) {
        return new ShipperManager(pref, gson, configManager);
    }

    @Provides @Singleton
    public CustomerManager provideCustomerManager(SharedPreferences pref, @Shipme Gson gson, ConfigManager configManager) {
        return new CustomerManager(pref, gson, configManager);
    }

    @Provides @Singleton
    public ConfigManager provideConfigManager(Context context, SharedPreferences pref, @Shipme Gson gson) {
        return new ConfigManager(context, pref, gson);
    }
}
