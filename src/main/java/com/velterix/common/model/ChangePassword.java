/*
 * Extends Resp with the uid and sessionKey strings, which Gson fills from JSON.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

public class ChangePassword extends Resp {

    @SerializedName("uid")
    public String uid;

    @SerializedName("sessionKey")
    public String sessionKey;
}
