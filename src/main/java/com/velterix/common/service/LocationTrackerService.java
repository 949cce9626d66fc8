/*
 * Runs a started, unbound service that connects a Google Play services client, requests fused
 * location updates and writes each fix as float lat and lng into the "last_location" preferences.
 * onCreate injects dependencies and builds the client and request, onStartCommand either connects
 * or stops, and onConnected subscribes and may seed the store from the platform's last fix. The
 * stop flag lives in the same preferences file, and the static helpers let other code read or
 * clear this state without a running service.
 */
package com.velterix.common.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.velterix.common.config.Config;
import com.velterix.common.di.component.DaggerServiceComponent;
import com.velterix.common.di.component.ServiceComponent;
import com.velterix.common.model.Position;
import com.velterix.common.rest.ShipmeApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Tracks the device location and saves the last known position to shared preferences.
 */

public class LocationTrackerService extends BaseService<ServiceComponent> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Boolean key in the "last_location" preferences; when it is absent it counts as true, so
     * tracking runs unless false is stored.
     */
    public static final String PREF_FLAG = "LocationTrackerService_Flag";
    /**
     * Boolean intent extra; only a true value makes onStartCommand stop the service.
     */
    public static final String EXTRA_STOP = "extra_stop_service";

    @Inject
    protected ShipmeApi api;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private SharedPreferences pref;

    public static Position getLastKnowPosition(Context context) {
        Position result;
        try {
            SharedPreferences pref = context.getSharedPreferences("last_location", Context.MODE_PRIVATE);
            // getFloat throws ClassCastException if a key holds another type, and the catch turns
            // that into the default position; values are floats, so saved coordinates keep only
            // float precision.
            result = new Position(pref.getFloat("lat", (float) Config.DEFAULT_LOCATION.latitude), pref.getFloat("lng", (float) Config.DEFAULT_LOCATION.longitude));
        } catch (Exception e) {
            result = new Position(Config.DEFAULT_LOCATION.latitude, Config.DEFAULT_LOCATION.longitude);
        }
        return result;
    }

    public static void cleanSharedPrefData(Context context) {
        // Clearing "last_location" also removes PREF_FLAG, so the next start command reads it as
        // true and resumes tracking.
        context.getSharedPreferences("last_location", MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("last_send_location", MODE_PRIVATE).edit().clear().apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come after super.onCreate, because BaseService creates the component there.
        getComponent().inject(this);
        pref = getSharedPreferences("last_location", Context.MODE_PRIVATE);
        Timber.i("on create service -> build gg api & init request");
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        // Built once through the overridable onLocationRequest and used by every later
        // onConnected.
        mLocationRequest = onLocationRequest();
    }

    @Override
    protected ServiceComponent initComponent() {
        return DaggerServiceComponent.builder().appComponent(getAppComponent()).serviceModule(getServiceModule()).build();
    }

    private void stop() {
        Timber.i("stop location update");
        // Updates are removed only from a connected client; disconnect sits in finally so the
        // client is released even when the removal throws.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Timber.i("gg api client connected -> remove update");
            try {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            } catch (Exception e) {
                Timber.e(e, "error when remove location update");
            } finally {
                mGoogleApiClient.disconnect();
            }
        }
        // Reached whether or not the client was connected, so a stop request always ends the
        // service.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Also reached when the system or stopService ends the service, not only on a stop request.
        stop();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.i("start command");
        // Read on every start command, so storing false under this key and then starting the
        // service is one way to stop tracking.
        boolean flag = pref.getBoolean(PREF_FLAG, true);
        // The intent is null when the system restarts this sticky service, and that case counts as
        // a normal start.
        boolean isStop = intent != null && intent.hasExtra(EXTRA_STOP) && intent.getBooleanExtra(EXTRA_STOP, false);
        Timber.i("flag is: " + flag + "; isStop = " + isStop);
        // if flag is false --> mean not need use GPS, so must stop location update gps
        if (!flag || isStop) {
            Timber.i("is stop service -> stop");
            stop();
        } else {
            // A client that is already connected or connecting is left alone, so repeated start
            // commands do not start a second connect.
            if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
                Timber.i("gg api client not connect -> connect");
                mGoogleApiClient.connect();
            } else {
                Timber.i("gg api client connecting or connected -> do nothing");
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed and to call this
        // again with a null intent.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public synchronized void onLocationChanged(Location loc) {
        Timber.i("on location change: " + loc);
        if (loc == null) {
            Timber.i("Location get is null => do nothing");
        } else {
            Timber.i("update value current location && save to shared pref");
            // save last position
            saveLastPosition(new Position(loc.getLatitude(), loc.getLongitude()));
        }
    }

    protected synchronized void saveLastPosition(Position loc) {
        Timber.i("Save last position");
        if (loc != null) {
            Timber.i("get shared pref");
            // Coordinates are narrowed to float, matching how getLastKnowPosition reads them back;
            // a null position writes nothing.
            pref.edit().putFloat("lat", (float) loc.getLatitude()).putFloat("lng", (float) loc.getLongitude()).apply();
            Timber.i("Apply new lat lng: " + loc.toString());
        }
    }

    protected LocationRequest onLocationRequest() {
        // Subclasses can override this to use another request; the default is high accuracy at the
        // Config intervals.
        return new Builder().setPriority(Builder.PRIORITY_HIGH).build();
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            Timber.i("request location update");
            // Before Android M, permissions are granted at install, so no runtime check is made;
            // from M on, either fine or coarse location is enough.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                Location lastKnowLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                // The platform's last fix is stored only when Config.isSameDefaultLocation accepts
                // the stored position and the fix is under 5 minutes (300,000 ms) old; Math.abs
                // also lets fixes timestamped in the future through. A fix 4 minutes (240,000 ms)
                // old is saved; one 6 minutes (360,000 ms) old is not.
                if (lastKnowLocation != null && Config.isSameDefaultLocation(getLastKnowPosition(this))) {
                    // accept if last know location is at most 5 minutes old
                    if (Math.abs(System.currentTimeMillis() - lastKnowLocation.getTime()) < 5 * 60 * 1000) {
                        Timber.i("last know position is accept => save it");
                        saveLastPosition(new Position(lastKnowLocation.getLatitude(), lastKnowLocation.getLongitude()));
                    }
                }
            }
        } catch (Exception e) {
            // This also catches the SecurityException that requesting updates throws when location
            // permission is missing.
            Timber.e(e, "Error when try request location update");
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once; on success, onConnected requests updates again.
        Timber.i("gg api client suspended with code: " + i);
        // try re connect
        if (mGoogleApiClient != null) mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logs: the client stays disconnected until a later start command calls connect.
        Timber.i("Google api client connect failed: " + connectionResult);
    }

    /**
     * Maps three local priorities and an optional update count onto a LocationRequest that uses
     * the Config intervals.
     */
    public static class Builder {
        public static final int PRIORITY_LOW = 0;
        public static final int PRIORITY_NORMAL = 1;
        public static final int PRIORITY_HIGH = 2;
        /**
         * A value of zero or less sets no limit, because setNumUpdates is called only for positive
         * counts.
         */
        private int numberOfRequest = 0;
        @Priority
        private int priority = PRIORITY_NORMAL;

        public Builder setPriority(@Priority int priority) {
            // Out-of-range values are clamped: setPriority(5) gives PRIORITY_HIGH and
            // setPriority(-1) gives PRIORITY_LOW.
            if (priority < PRIORITY_LOW) {
                this.priority = PRIORITY_LOW;
            } else if (priority > PRIORITY_HIGH) {
                this.priority = PRIORITY_HIGH;
            } else {
                this.priority = priority;
            }
            return this;
        }

        public Builder setNumberOfRequest(int numberOfRequest) {
            this.numberOfRequest = numberOfRequest;
            return this;
        }

        public LocationRequest build() {
            LocationRequest result = new LocationRequest();
            result.setInterval(Config.INTERVAL);
            result.setFastestInterval(Config.FAST_INTERVAL);
            if (numberOfRequest > 0) result.setNumUpdates(numberOfRequest);
            switch (priority) {
                case PRIORITY_HIGH:
                    result.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    break;
                case PRIORITY_NORMAL:
                    result.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                    break;
                case PRIORITY_LOW:
                default:
                    result.setPriority(LocationRequest.PRIORITY_LOW_POWER);
                    break;
            }
            return result;
        }

        /**
         * Lint uses this to flag ints other than the three constants; CLASS retention keeps it out
         * of runtime reflection.
         */
        @IntDef({PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH})
        @Retention(RetentionPolicy.CLASS)
        public @interface Priority {
        }
    }
}
