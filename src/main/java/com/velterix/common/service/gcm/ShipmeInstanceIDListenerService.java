package com.velterix.common.service.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public abstract class ShipmeInstanceIDListenerService extends InstanceIDListenerService {

    /**
     * Called if InstanceID token is updated. Note that this is also called when the InstanceID token
     * is initially generated.
     */
    @Override
    public void onTokenRefresh() {
        // Start the registration service to fetch the updated token.
        Intent intent = new Intent(this, getRegistrationIntentServiceClass());
        // This callback only starts the subclass's registration service, which does the token
        // work.
        startService(intent);
    }

    /**
     * The service started on every token refresh.
     */
    protected abstract Class getRegistrationIntentServiceClass();
}
