/*
 * Caches the logged-in Customer in memory after decoding it once from Gson JSON in preferences;
 * callers change that shared object and then call save to write it back. Every method locks on
 * this manager, and delete also clears the default sender address through ConfigManager.
 */
package com.velterix.common.config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.model.Customer;

/**
 * Keeps the logged-in customer. get() gives one shared instance; save() stores its changes.
 */
public class CustomerManager {
    private static final String KEY_CUSTOMER = "customer";

    private final SharedPreferences pref;
    private final Gson gson;
    private final ConfigManager configManager;
    private Customer customer;

    public CustomerManager(SharedPreferences pref, Gson gson, ConfigManager configManager) {
        this.pref = pref;
        this.gson = gson;
        this.configManager = configManager;
    }

    /**
     * The logged-in customer, or null when none is stored.
     */
    public synchronized Customer get() {
        // The preference is read only while the cache is empty, so a stored customer is decoded
        // once; when nothing is stored, every call tries the read again.
        if (customer == null) {
            String json = pref.getString(KEY_CUSTOMER, null);
            if (json != null) {
                customer = gson.fromJson(json, Customer.class);
            }
        }
        return customer;
    }

    public synchronized void saveUser(Customer customer) {
        this.customer = customer;
        save();
    }

    public synchronized void save() {
        pref.edit().putString(KEY_CUSTOMER, gson.toJson(customer, Customer.class)).apply();
    }

    /**
     * Forgets the customer and its default sender address.
     */
    public synchronized void delete() {
        customer = null;
        pref.edit().remove(KEY_CUSTOMER).apply();
        configManager.setDefaultFromAddress(null);
    }
}
