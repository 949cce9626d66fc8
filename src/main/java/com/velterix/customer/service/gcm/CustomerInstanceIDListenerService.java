/*
 * Tells the shared instance-ID listener base class to use this package's RegistrationIntentService
 * for registration.
 */
package com.velterix.customer.service.gcm;

import com.velterix.common.service.gcm.ShipmeInstanceIDListenerService;

public class CustomerInstanceIDListenerService extends ShipmeInstanceIDListenerService {

    @Override
    protected Class getRegistrationIntentServiceClass() {
        return RegistrationIntentService.class;
    }
}
