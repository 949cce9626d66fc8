/*
 * Carries a username and password as the body of a login request, stored exactly as passed.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class UserLoginParam {
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;

    public UserLoginParam(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
