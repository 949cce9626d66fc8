/*
 * Dagger module that builds the single SessionManager from the shared preferences, the plain
 * @Default Gson and the ConfigManager in the graph; the network client and Picasso read the
 * current session from this instance.
 */
package com.velterix.common.di.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.di.qualifier.Default;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SessionModule {
    @Provides @Singleton
    SessionManager provideSessionManager(SharedPreferences pref, @Default Gson gson, ConfigManager configManager) {
        return new SessionManager(pref, gson, configManager);
    }
}
