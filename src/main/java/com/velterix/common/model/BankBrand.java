/*
 * Holds one bank branch as parsed from JSON, with its city and bank as nested objects; the getters
 * expose each field, and toString gives the branch name for display.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A bank branch in a city. BankBrand_Adapter stores only the ids of city and bank and reads them
 * back from their own tables.
 */
@Parcel(analyze = {BankBrand.class}, parcelsIndex = false)
public class BankBrand extends Resp {
    @SerializedName("id")
    long id;
    @SerializedName("city")
    City city;
    @SerializedName("bank")
    Bank bank;
    @SerializedName("branch")
    String branch;

    public long getId() {
        return id;
    }

    public City getCity() {
        return city;
    }

    public Bank getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    /**
     * The branch list (an ArrayAdapter) shows and fills in this text.
     */
    @Override
    public String toString() {
        // A null branch yields an empty string, so the list never shows the word "null".
        return branch != null ? branch : "";
    }
}
