/*
 * Supplies PushActivity as the push screen class to the shared GCM listener base class this
 * service extends.
 */
package com.velterix.customer.service.gcm;

import com.velterix.common.service.gcm.ShipmeGcmListenerService;
import com.velterix.common.ui.push.PushActivity;

public class CustomerGcmListenerService extends ShipmeGcmListenerService {

    @Override
    protected Class getPushActivityClass() {
        return PushActivity.class;
    }
}
