/*
 * Wraps one reason text as a request body under the key reason.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class Reason {
    @SerializedName("reason")
    private String reason;

    public Reason(String reason) {
        this.reason = reason;
    }
}
