/*
 * Carries a single timestamp that Gson reads from the JSON key timeMillis.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

public class Ping extends Resp {
    @SerializedName("timeMillis")
    public long timeMillis;
}
