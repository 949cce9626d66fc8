/*
 * Subclasses supply the sender id and decide what to do with the token. onHandleIntent asks
 * InstanceID for the token and passes it on, all inside one try block.
 */
package com.velterix.common.service.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.velterix.common.service.BaseIntentService;

import timber.log.Timber;

/**
 * Gets this install's push token for the subclass's sender id and hands it to
 * sendRegistrationToServer. A failure is only logged.
 *
 * @param <C> Component type
 */
public abstract class RegistrationIntentService<C> extends BaseIntentService<C> {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // getToken blocks on the network and can throw IOException. Catching Exception also
            // covers failures inside sendRegistrationToServer, and nothing retries.
            String token = InstanceID.getInstance(this).getToken(getSenderId(), "GCM");
            Timber.i("GCM registration token: %s", token);
            sendRegistrationToServer(token);
        } catch (Exception e) {
            Timber.e(e, "Failed to get the GCM token");
        }
    }

    protected abstract String getSenderId();

    protected abstract void sendRegistrationToServer(String token);
}
