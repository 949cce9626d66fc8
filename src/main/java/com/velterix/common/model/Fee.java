/*
 * Holds a fee and the weight it applies to, both longs filled by Gson from the keys fee and
 * weight, and parceled through Fee$$Parcelable.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(parcelsIndex = false)
public class Fee {
    @SerializedName("fee")
    long fee;
    @SerializedName("weight")
    long weight;

    public long getWeight() {
        return weight;
    }

    public long getFee() {
        return fee;
    }

    @Override
    public String toString() {
        // Only weight appears in the label, e.g. weight 500 gives "Nhỏ hơn 500(g)"; fee is left
        // out.
        return "Nhỏ hơn " + String.valueOf(weight) + "(g)";
    }
}
