/*
 * Wraps one SharedPreferences with typed keys: a default sender Address stored as Gson JSON and
 * also saved to the database, a notification switch that defaults to on, and one last-sync code
 * per master-data table, under a key made of last_code_ plus the table name. It also owns the
 * private folder for shipment photos, creating the folder on every access and emptying it on
 * demand.
 */
package com.velterix.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.model.Address;

import java.io.File;

/**
 * Local settings: the default sender address, the notification switch, the master-data sync
 * codes, and the folder of shipment photos.
 */
public class ConfigManager {
    private static final String KEY_DEFAULT_FROM_ADDRESS = "default_from_address";
    private static final String KEY_NOTIFICATION = "notification_enable";
    private static final String KEY_LAST_CODE = "last_code_";

    private final Context context;
    private final SharedPreferences pref;
    private final Gson gson;

    public ConfigManager(Context context, SharedPreferences pref, Gson gson) {
        this.context = context;
        this.pref = pref;
        this.gson = gson;
    }

    /**
     * A fresh copy on every call, or null when none is set.
     */
    public Address getDefaultFromAddress() {
        String json = pref.getString(KEY_DEFAULT_FROM_ADDRESS, null);
        // Decoded anew on each call, so changing the returned object changes nothing until it is
        // passed to setDefaultFromAddress.
        return json == null ? null : gson.fromJson(json, Address.class);
    }

    /**
     * Null removes the default address. A default address is also saved as a row of the Address
     * table, where drafts and the address book read their senders.
     */
    public void setDefaultFromAddress(Address address) {
        if (address == null) {
            // Only the preference is removed; a row saved earlier stays in the Address table.
            pref.edit().remove(KEY_DEFAULT_FROM_ADDRESS).apply();
        } else {
            pref.edit().putString(KEY_DEFAULT_FROM_ADDRESS, gson.toJson(address, Address.class)).apply();
            address.save();
        }
    }

    public boolean isNotificationEnable() {
        // A missing key reads as true, so notifications are on for a fresh install.
        return pref.getBoolean(KEY_NOTIFICATION, true);
    }

    public void setNotificationEnable(boolean enable) {
        pref.edit().putBoolean(KEY_NOTIFICATION, enable).apply();
    }

    public int getLastCodeCatalog() {
        return getLastCode("catalog");
    }

    public void setLastCodeCatalog(int lastCode) {
        setLastCode("catalog", lastCode);
    }

    public int getLastCodeCity() {
        return getLastCode("city");
    }

    public void setLastCodeCity(int lastCode) {
        setLastCode("city", lastCode);
    }

    public int getLastCodeDistrict() {
        return getLastCode("district");
    }

    public void setLastCodeDistrict(int lastCode) {
        setLastCode("district", lastCode);
    }

    public int getLastCodeBank() {
        return getLastCode("bank");
    }

    public void setLastCodeBank(int lastCode) {
        setLastCode("bank", lastCode);
    }

    public int getLastCodeBankBrand() {
        return getLastCode("bank_brand");
    }

    public void setLastCodeBankBrand(int lastCode) {
        setLastCode("bank_brand", lastCode);
    }

    /**
     * 0 means never synced.
     */
    private int getLastCode(String table) {
        // The key is last_code_ plus the table, for example last_code_bank_brand for
        // getLastCodeBankBrand.
        return pref.getInt(KEY_LAST_CODE + table, 0);
    }

    private void setLastCode(String table, int lastCode) {
        pref.edit().putInt(KEY_LAST_CODE + table, lastCode).apply();
    }

    /**
     * Where resized shipment photos are written until the shipments are submitted.
     */
    public File getDirectoryStoreImages() {
        File dir = new File(context.getFilesDir(), "shipment_images");
        // mkdirs returns false when the folder already exists; that result is ignored, so each
        // call only makes sure the folder is there.
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes every stored shipment photo; true when all are gone.
     */
    public boolean cleanStoreImages() {
        boolean result = true;
        // listFiles gives null on an I/O error or when the path is no directory; then nothing is
        // deleted and true is returned.
        File[] files = getDirectoryStoreImages().listFiles();
        if (files != null) {
            for (File file : files) {
                // &= keeps the loop going after a failure, so every file is tried and a single
                // failed delete makes the whole result false.
                result &= file.delete();
            }
        }
        return result;
    }
}
