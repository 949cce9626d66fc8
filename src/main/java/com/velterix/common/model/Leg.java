/*
 * Parses one leg of a route into its distance and its list of steps. Distance keeps only the
 * numeric value, so the text part is never read.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One leg of a route: its distance ({"text", "value"} in metres) and its steps.
 */
public class Leg implements Serializable {
    private static final long serialVersionUID = 2890391958813418406L;

    @SerializedName("distance")
    Distance distance;
    @SerializedName("steps")
    List<Step> steps;

    public Distance getDistance() {
        return distance;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public static class Distance implements Serializable {
        private static final long serialVersionUID = -1969346937429839371L;

        /**
         * Stored as a long, so the JSON integer is read without truncation; it stays 0 when value
         * is absent.
         */
        @SerializedName("value")
        long value;

        public long getValue() {
            return value;
        }
    }
}
