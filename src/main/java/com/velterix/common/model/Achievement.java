/*
 * Holds four integer counters and a total distance. Gson maps them from JSON keys with the same
 * names. An Achievement can be sent through Java serialization or through the Parcel wrapper in
 * this package. That wrapper reads and writes the package-private fields directly, so those fields
 * must keep their access level.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel(parcelsIndex = false)
public class Achievement implements Serializable {
    private static final long serialVersionUID = -1509776186772859148L;

    @SerializedName("delivered")
    int delivered;
    @SerializedName("declined")
    int declined;
    @SerializedName("returned")
    int returned;

    @SerializedName("assigned")
    int assigned;

    @SerializedName("totalDistance")
    long totalDistance;

    /**
     * totalDistance is not set here, so it stays 0.
     */
    public Achievement(int delivered, int declined, int returned, int assigned) {
        this.delivered = delivered;
        this.declined = declined;
        this.returned = returned;
        this.assigned = assigned;
    }

    public Achievement() {

    }

    public int getDelivered() {
        return delivered;
    }

    public void setDelivered(int delivered) {
        this.delivered = delivered;
    }

    public int getDeclined() {
        return declined;
    }

    public void setDeclined(int declined) {
        this.declined = declined;
    }

    public int getReturned() {
        return returned;
    }

    public void setReturned(int returned) {
        this.returned = returned;
    }

    public int getAssigned() {
        return assigned;
    }

    public void setAssigned(int assigned) {
        this.assigned = assigned;
    }

    public long getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(long totalDistance) {
        this.totalDistance = totalDistance;
    }

    /**
     * Divides by 1000 and rounds to one decimal place. For example, 12345 gives 12.345, times 10
     * is 123.45, which rounds to 123, giving 12.3. Likewise, 999 gives 9.99, which rounds to 10,
     * giving 1.0.
     */
    public double getTotalDistanceByKm() {
        return Math.round((double) totalDistance / 1000 * 10) / 10.0;
    }
}
