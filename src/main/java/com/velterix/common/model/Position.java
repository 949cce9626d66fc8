/*
 * Holds a latitude and longitude, which are read from and written to JSON as lat and lng.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A point as the maps web API writes it ({"lat", "lng"}); also the shipper's position body.
 */
public class Position implements Serializable {
    private static final long serialVersionUID = -6119505284318127155L;

    @SerializedName("lat")
    double latitude;
    @SerializedName("lng")
    double longitude;

    /**
     * Leaves both values at 0.0 until parsing or setPosition fills them.
     */
    public Position() {
    }

    public Position(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setPosition(Position position) {
        // Copies both values rather than keeping position, so later changes to it do not reach
        // this object; a null position throws.
        latitude = position.latitude;
        longitude = position.longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
