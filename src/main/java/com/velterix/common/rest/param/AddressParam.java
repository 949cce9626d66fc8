/*
 * Builds the request body for a new address with street, district, city, contact and coordinates.
 * Every value is fixed in the constructor, and there are no getters.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.model.AddressType;

/**
 * A new address, with the same keys as Address; the type goes out as "FROM" or "TO".
 */
public class AddressParam {
    @SerializedName("streetName")
    private String streetName;
    @SerializedName("streetNumber")
    private String streetNumber;
    @SerializedName("district")
    private String district;
    @SerializedName("city")
    private String city;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("type")
    private AddressType type;

    /**
     * Arguments are stored in the order given with no checks, so swapping lat and lng or passing
     * null strings reaches the request unchanged.
     */
    public AddressParam(String streetName, String streetNumber, String district, String city, String name,
                        String phone, double lat, double lng, AddressType type) {
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.district = district;
        this.city = city;
        this.name = name;
        this.phone = phone;
        this.lat = lat;
        this.lng = lng;
        this.type = type;
    }
}
