/*
 * Stores the session as Gson JSON under one preference key: update replaces it, get decodes a
 * fresh copy or returns null, and remove logs out.
 */
package com.velterix.common.config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velterix.common.model.Session;

/**
 * Keeps the logged-in session in the preferences; a stored session means logged in.
 */
public class SessionManager {
    private static final String KEY_SESSION = "session";

    private final SharedPreferences pref;
    private final Gson gson;

    public SessionManager(SharedPreferences pref, Gson gson, ConfigManager configManager) {
        this.pref = pref;
        this.gson = gson;
    }

    /**
     * Also takes a CustomerLoginResult: written as a Session, only the token is kept.
     */
    public void update(Session session) {
        pref.edit().putString(KEY_SESSION, gson.toJson(session, Session.class)).apply();
    }

    /**
     * The stored session, or null when logged out.
     */
    public Session get() {
        String json = pref.getString(KEY_SESSION, null);
        // Decoded on every call, so changes to a returned copy are not stored until that copy is
        // passed to update.
        return json == null ? null : gson.fromJson(json, Session.class);
    }

    public void remove() {
        pref.edit().remove(KEY_SESSION).apply();
    }
}
