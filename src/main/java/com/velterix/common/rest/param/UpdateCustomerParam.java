/*
 * Carries the profile fields a customer may change (email, full name and phone) as a request body,
 * stored exactly as passed.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomerParam {
    @SerializedName("email")
    private String email;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("phone")
    private String phone;

    public UpdateCustomerParam(String email, String fullName, String phone) {
        this.email = email;
        this.fullName = fullName;
        this.phone = phone;
    }
}
