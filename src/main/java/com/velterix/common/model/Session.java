/*
 * Parses the token field of a server answer; subclasses add the user that came with it.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * The session token the server hands out; SessionManager stores it. Change password answers with
 * a new one.
 */
public class Session {
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }
}
