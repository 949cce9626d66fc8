/*
 * Dagger module that binds the Service passed to its constructor, returning that same Service
 * throughout one @PerService scope.
 */
package com.velterix.common.di.module;

import android.app.Service;

import com.velterix.common.di.scope.PerService;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {
    private final Service service;

    public ServiceModule(Service service) {
        this.service = service;
    }

    @Provides @PerService
    Service provideService() {
        return service;
    }
}
