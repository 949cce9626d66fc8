/*
 * Gson request body that describes the device: a token, the app and device versions, a uuid, and a
 * type fixed to "ANDROID".
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoParam {

    @SerializedName("token")
    private String token;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("deviceVersion")
    private String deviceVersion;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("type")
    private String type;

    /**
     * There are no setters, so the values given here stay for the object's life; the type is not a
     * parameter, so every instance built this way reports "ANDROID".
     */
    public DeviceInfoParam(String token, String appVersion, String deviceVersion, String uuid) {
        this.token = token;
        this.appVersion = appVersion;
        this.deviceVersion = deviceVersion;
        this.uuid = uuid;
        this.type = "ANDROID";
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getUuid() {
        return uuid;
    }
}
