/*
 * Keeps the encoded points string exactly as received; getPoints returns it undecoded.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An encoded polyline of the maps web API ({"points": "..."}).
 */
public class Polyline implements Serializable {
    private static final long serialVersionUID = -4583418036457004862L;

    @SerializedName("points")
    String points;

    public String getPoints() {
        return points;
    }
}
