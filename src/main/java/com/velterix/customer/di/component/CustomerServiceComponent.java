/*
 * Dagger graph for the customer app's services at per-service scope, built from ServiceModule and
 * AppComponent; it adds member injection for RegistrationIntentService and SyncService to what
 * ServiceComponent declares.
 */
package com.velterix.customer.di.component;

import com.velterix.common.di.component.AppComponent;
import com.velterix.common.di.component.ServiceComponent;
import com.velterix.common.di.module.ServiceModule;
import com.velterix.common.di.scope.PerService;
import com.velterix.customer.service.SyncService;
import com.velterix.customer.service.gcm.RegistrationIntentService;

import dagger.Component;

@PerService
@Component(dependencies = AppComponent.class, modules = {ServiceModule.class})
public interface CustomerServiceComponent extends ServiceComponent {

    void inject(RegistrationIntentService registrationIntentService);

    void inject(SyncService syncService);

}
