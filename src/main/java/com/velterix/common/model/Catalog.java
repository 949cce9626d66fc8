/*
 * Holds a catalog entry's id, name and image as parsed from JSON. The getters only return the
 * fields, and the fields are package-private so same-package wrappers can fill them without
 * setters.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Catalog_Adapter, Shipment$$Parcelable and Catalog$$Parcelable read and write these
 * package-private fields directly.
 */
@Parcel(analyze = {Catalog.class}, parcelsIndex = false)
public class Catalog extends Resp {
    @SerializedName("id")
    long id;
    @SerializedName("name")
    String name;
    @SerializedName("image")
    String image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
