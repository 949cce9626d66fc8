/*
 * Describes one priced option: an estimated time string, a list of weight-based Fee entries, a
 * Carrier and a fee, filled by Gson from matching JSON keys and parceled through
 * FeeOption$$Parcelable. isCreateable has no setter and starts true unless the boolean constructor
 * is given false.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel(parcelsIndex = false)
public class FeeOption {
    @SerializedName("estimatedTime")
    String estimatedTime;
    @SerializedName("fees")
    List<Fee> fees;
    @SerializedName("carrier")
    Carrier carrier;
    @SerializedName("fee")
    long fee;
    /**
     * Starts true for objects made with the no-arg constructor; the parcel reader then overwrites
     * it with the stored value.
     */
    boolean isCreateable = true;


    public FeeOption(boolean isCreateable) {
        this.isCreateable = isCreateable;
    }

    /**
     * Used by the parcel reader; leaves the other fields null or zero until they are filled.
     */
    public FeeOption() {
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller affect this
     * object; may be null.
     */
    public List<Fee> getFees() {
        return fees;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setFees(List<Fee> fees) {
        this.fees = fees;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public boolean isCreateable() {
        return isCreateable;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }
}
