/*
 * Response carrying a single version number, read by Gson from the JSON key version.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

public class UpdateDeviceResp extends Resp {
    @SerializedName("version")
    private double version;

    public double getVersion() {
        return version;
    }

    public void setVersion(double version) {
        this.version = version;
    }
}
