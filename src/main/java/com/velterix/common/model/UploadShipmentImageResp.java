/*
 * Parses the upload answer's id and name; id stays 0 and name stays null when the JSON lacks them.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * The shipment image upload answer: the image's id and the name to load it by.
 */
public class UploadShipmentImageResp extends Resp {
    @SerializedName("id")
    long id;
    @SerializedName("name")
    String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
