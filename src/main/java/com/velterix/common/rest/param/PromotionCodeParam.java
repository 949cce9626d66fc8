/*
 * Wraps one promotion code as the body of a request.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class PromotionCodeParam {
    @SerializedName("code")
    private String code;

    public PromotionCodeParam(String code) {
        this.code = code;
    }
}
