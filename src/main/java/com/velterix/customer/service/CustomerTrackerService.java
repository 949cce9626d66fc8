/*
 * Starts and stops the shared location tracker for the customer app. It keeps whether tracking
 * should run as a flag in the private "last_location" preferences. It asks for a normal-priority
 * location request capped at NUMBER_OF_UPDATE_LOCATION (10) requests.
 */
package com.velterix.customer.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.location.LocationRequest;
import com.velterix.common.service.LocationTrackerService;

public final class CustomerTrackerService extends LocationTrackerService {
    private static final int NUMBER_OF_UPDATE_LOCATION = 10;

    public static void start(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("last_location", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the flag is stored before the service is started.
        sharedPref.edit().putBoolean("LocationTrackerService_Flag", true).commit();
        context.startService(new Intent(context, CustomerTrackerService.class));
    }

    public static void stop(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("last_location", Context.MODE_PRIVATE);
        sharedPref.edit().putBoolean("LocationTrackerService_Flag", false).commit();
        // Stopping is sent as a startService intent carrying the extra_stop_service flag, not as a
        // stopService call.
        context.startService(new Intent(context, CustomerTrackerService.class)
                .putExtra("extra_stop_service", true));
    }

    protected LocationRequest onLocationRequest() {
        return new LocationTrackerService.Builder()
                .setPriority(LocationTrackerService.Builder.PRIORITY_NORMAL)
                .setNumberOfRequest(NUMBER_OF_UPDATE_LOCATION)
                .build();
    }
}
