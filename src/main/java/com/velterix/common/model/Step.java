/*
 * Parses one route step into its polyline object, whose points string holds the step's encoded
 * path.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One step of a route leg, drawn from its encoded polyline.
 */
public class Step implements Serializable {
    private static final long serialVersionUID = 5525781406264547006L;

    @SerializedName("polyline")
    Polyline polyLine;

    public Polyline getPolyLine() {
        return polyLine;
    }
}
