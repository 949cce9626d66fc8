/*
 * Gson model of a bank account with owner, number and a BankBrand, exposed through getters only,
 * with no setters or validation.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user's bank account; the parcelables read and write these fields directly.
 */
public class AccountBank extends Resp {
    private static final long serialVersionUID = -2412730640618154726L;

    /**
     * Gson fills these fields by reflection from the JSON keys owner, number and brand; a missing
     * key leaves its field null.
     */
    @SerializedName("owner")
    String owner;
    @SerializedName("number")
    String number;
    @SerializedName("brand")
    BankBrand brand;

    public String getOwner() {
        return owner;
    }

    public String getNumber() {
        return number;
    }

    public BankBrand getBrand() {
        return brand;
    }
}
