/*
 * Holds a district's id, name, city and coordinates, parsed from JSON. lat and lng have no
 * getters, and toString supplies the text that lists show.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * District_Adapter stores only the city's id and reads the City back from its table.
 */
public class District extends Resp {
    @SerializedName("id")
    long id;
    @SerializedName("name")
    String name;
    @SerializedName("city")
    City city;
    @SerializedName("lat")
    double lat;
    @SerializedName("lng")
    double lng;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public City getCity() {
        return city;
    }

    /**
     * The district list (an ArrayAdapter) shows and fills in this text.
     */
    @Override
    public String toString() {
        // A null name becomes an empty string, so the list shows a blank entry instead of "null".
        return name != null ? name : "";
    }
}
