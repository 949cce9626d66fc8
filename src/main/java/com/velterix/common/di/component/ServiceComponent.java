/*
 * Builds a per-service graph on top of AppComponent that exposes the Service from ServiceModule.
 * It also fills the injectable members of the two listed service types, drawing on AppComponent's
 * exposed bindings.
 */
package com.velterix.common.di.component;

import android.app.Service;

import com.velterix.common.di.module.ServiceModule;
import com.velterix.common.di.scope.PerService;
import com.velterix.common.service.LocationTrackerService;
import com.velterix.common.service.gcm.ShipmeGcmListenerService;

import dagger.Component;

@SuppressWarnings("unused")
@PerService
@Component(dependencies = {AppComponent.class}, modules = {ServiceModule.class})
public interface ServiceComponent {
    Service provideService();

    void inject(LocationTrackerService locationTrackerService);

    void inject(ShipmeGcmListenerService shipmeGcmListenerService);
}
