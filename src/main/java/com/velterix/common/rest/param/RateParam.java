/*
 * Carries a rating and its feedback text as a request body; the rate is sent as given, with no
 * range check.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class RateParam {
    @SerializedName("rate")
    private int rate;
    @SerializedName("feedback")
    private String feedback;

    public RateParam(int rate, String feedback) {
        this.rate = rate;
        this.feedback = feedback;
    }
}
