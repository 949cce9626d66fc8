/*
 * Built from the same preferences, Gson and ConfigManager as CustomerManager, but it holds no
 * state and has no methods.
 */
package com.velterix.common.config;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Shipper-app counterpart of CustomerManager; in the customer app it is only part of the graph.
 */
public class ShipperManager {
    public ShipperManager(SharedPreferences pref, Gson gson, ConfigManager configManager) {
    }
}
