/*
 * Ties the common IntentService base to the customer service component, building that component
 * from the app component and service module that the base class supplies.
 */
package com.velterix.customer.service;

import com.velterix.customer.di.component.CustomerServiceComponent;
import com.velterix.customer.di.component.DaggerCustomerServiceComponent;

public abstract class BaseIntentService extends com.velterix.common.service.BaseIntentService<CustomerServiceComponent>{
    public BaseIntentService(String name) {
        super(name);
    }

    protected CustomerServiceComponent initComponent() {
        return DaggerCustomerServiceComponent.builder()
                .appComponent(getAppComponent())
                .serviceModule(getServiceModule())
                .build();
    }
}
