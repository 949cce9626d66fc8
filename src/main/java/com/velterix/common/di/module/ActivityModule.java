/*
 * Dagger module that binds the Activity given to its constructor, so every request in one
 * @PerActivity scope receives that same Activity.
 */
package com.velterix.common.di.module;

import android.app.Activity;

import com.velterix.common.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides @PerActivity
    Activity activity() {
        return activity;
    }
}
