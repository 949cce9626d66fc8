/*
 * Base for screens that need a GoogleApiClient tied to their lifecycle. The subclass builds the
 * client once in onCreate. The client connects in onStart and disconnects in onStop, so it is
 * connected only while the screen is started.
 */
package com.velterix.customer.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;

import timber.log.Timber;

/**
 * Screens that use Google APIs: the client comes from onCreateGoogleApiClient and is connected
 * while the screen is started.
 */
public abstract class BaseGoogleApiClientActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks {
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, with this activity as the Context; the client lives for this
        // activity instance.
        googleApiClient = onCreateGoogleApiClient(this);
    }

    /**
     * Must not return null, because onStart and onStop call the client without a check.
     */
    protected abstract GoogleApiClient onCreateGoogleApiClient(Context context);

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting after super.onStart; the result arrives through the connection callbacks
        // below.
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // Disconnected before super.onStop, so it is released while the activity is still started.
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Timber.i("google api client connected");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Timber.i("google api client suspended: %d", cause);
    }
}
