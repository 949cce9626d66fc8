/*
 * Builds the request body for an address given as free text plus a district id. All fields are set
 * once in the constructor and have no getters, so they leave the object through JSON
 * serialization.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.model.AddressType;

/**
 * A new address typed as free text within a known district.
 */
public class Address2Param {
    @SerializedName("address")
    private String address;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private AddressType type;
    @SerializedName("districtId")
    private long districtId;

    public Address2Param(String address, String phone, String name, AddressType type, long districtId) {
        this.address = address;
        this.phone = phone;
        this.name = name;
        this.type = type;
        this.districtId = districtId;
    }
}
