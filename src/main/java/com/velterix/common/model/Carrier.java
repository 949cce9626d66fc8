/*
 * Carries one carrier's id, login name, full name, phone and image as parsed from JSON. It has no
 * methods of its own, so code outside the package reaches its fields through
 * Carrier$$PackageHelper.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The carrier a fee option offers. FeeOption$$Parcelable, ShipmentInput$$Parcelable and
 * Carrier$$PackageHelper read and write these package-private fields directly.
 */
@Parcel(parcelsIndex = false)
public class Carrier {
    @SerializedName("id")
    long id;
    @SerializedName("username")
    String username;
    @SerializedName("fullName")
    String fullName;
    @SerializedName("phone")
    String phone;
    @SerializedName("image")
    String image;
}
