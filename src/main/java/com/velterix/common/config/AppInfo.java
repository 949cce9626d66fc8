/*
 * Reports the app version, the Android SDK level and a random per-install UUID, which is kept in
 * private preferences named app_info, for device registration.
 */
package com.velterix.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

/**
 * What the app tells the backend about this install (device registration).
 */
public class AppInfo {
    private static final String PREF_NAME = "app_info";
    private static final String KEY_UUID = "uuid";

    private final Context context;

    public AppInfo(Context context) {
        this.context = context;
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives an empty version instead of an exception.
            return "";
        }
    }

    public int getDeviceVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Made on first use and kept, so the backend sees one device per install.
     */
    public synchronized UUID getUUID() {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String uuid = pref.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next call reads this id. The method lock stops two first calls on
            // this object from making two different ids.
            pref.edit().putString(KEY_UUID, uuid).apply();
        }
        return UUID.fromString(uuid);
    }
}
