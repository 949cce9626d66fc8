/*
 * Parses a directions answer into a list of Direction; the list is null when the JSON has no
 * routes.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The maps directions answer: its "routes", each a Direction.
 */
public class Directions {
    @SerializedName("routes")
    List<Direction> directions;

    public List<Direction> getDirections() {
        return directions;
    }
}
