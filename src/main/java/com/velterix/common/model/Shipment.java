/*
 * Holds one delivery job, parsed from JSON by the Gson field names and passed between components
 * as a Parcel, together with the status, distance and ordering logic derived from it. Status
 * drives several checks: NEW and ASSIGNED mean the pickup address is still the target, the
 * shipment is cancelable, and getState maps it to step 1. Distances combine stored coordinates
 * with a current Position through Android Location and convert metres to kilometres. The nested
 * comparator sorts shipments by how far each one's current target address lies from a fixed
 * position.
 */
package com.velterix.common.model;

import android.location.Location;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.util.DateTimeFormatUtil;

import java.io.Serializable;
import java.util.Comparator;

import org.parceler.Parcel;

/**
 * Fields are package-private and are read and written directly by Shipment$$Parcelable. A new
 * field survives a parcel round trip only if it is added to both the read and the write side
 * there, in the same position.
 */
@Parcel(parcelsIndex = false)
public class Shipment extends Resp implements Serializable {
    private static final long serialVersionUID = 2103251365238667751L;

    @SerializedName("id")
    long id;

    @SerializedName("customer")
    Customer customer;

    @SerializedName("status")
    ShipmentStatus status;

    @SerializedName("shipper")
    Shipper shipper;

    /**
     * Timestamps are plain longs, so an unset time is 0 rather than null.
     */
    @SerializedName("assignedAt")
    long assignedAt;

    @SerializedName("pickedAt")
    long pickedAt;

    @SerializedName("deliveredAt")
    long deliveredAt;

    @SerializedName("cancelledAt")
    long cancelledAt;

    @SerializedName("transferredAt")
    long transferredAt;

    @SerializedName("trackingNumber")
    String trackingNumber;

    @SerializedName("image")
    String image;

    @SerializedName("fee")
    long fee;

    @SerializedName("credit")
    long credit;

    @SerializedName("promotion")
    long promotion;

    @SerializedName("cod")
    long cod;

    @SerializedName("note")
    String note;

    @SerializedName("rate")
    double rate;

    /**
     * Catalog and both addresses start as empty objects, but the parcel reader sets them to null
     * on a -1 marker, which is why the address getters re-create them.
     */
    @SerializedName("catalog")
    Catalog catalog = new Catalog();

    @SerializedName("addressFrom")
    Address addressFrom = new Address();

    @SerializedName("addressTo")
    Address addressTo = new Address();

    @SerializedName("cashAdvance")
    boolean cashAdvance;

    /**
     * The JSON key "trip" maps onto tripId.
     */
    @SerializedName("trip")
    long tripId;

    /**
     * Stored raw; getDistance divides it by 1000 before returning.
     */
    @SerializedName("distance")
    float distance;

    @SerializedName("transferred")
    boolean transferred = false;

    @SerializedName("submitted")
    boolean submitted;

    public long getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(long assignedAt) {
        this.assignedAt = assignedAt;
    }

    public long getPickedAt() {
        return pickedAt;
    }

    public void setPickedAt(long pickedAt) {
        this.pickedAt = pickedAt;
    }

    public long getDeliveredAt() {
        return deliveredAt;
    }

    public void setDeliveredAt(long deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public long getCancelledAt() {
        return cancelledAt;
    }

    public void setCancelledAt(long cancelledAt) {
        this.cancelledAt = cancelledAt;
    }

    public long getTransferredAt() {
        return transferredAt;
    }

    public void setTransferredAt(long transferredAt) {
        this.transferredAt = transferredAt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public ShipmentStatus getStatus() {
        return status;
    }

    public void setStatus(ShipmentStatus status) {
        this.status = status;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public long getCod() {
        return cod;
    }

    public void setCod(long cod) {
        this.cod = cod;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    /**
     * Boxed so that a missing customer gives null instead of a misleading 0 id.
     */
    public Long getCustomerId() {
        return customer == null ? null : Long.valueOf(customer.getId());
    }

    public Long getShipperId() {
        return shipper == null ? null : Long.valueOf(shipper.getId());
    }

    public Shipper getShipper() {
        return shipper;
    }

    public void setShipper(Shipper shipper) {
        this.shipper = shipper;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Replaces a null address with an empty one and keeps it on the field, so callers, including
     * the comparator, never receive null here.
     */
    public Address getAddressFrom() {
        if (addressFrom == null) {
            addressFrom = new Address();
        }
        return addressFrom;
    }

    public void setAddressFrom(Address addressFrom) {
        this.addressFrom = addressFrom;
    }

    public Address getAddressTo() {
        if (addressTo == null) {
            addressTo = new Address();
        }
        return addressTo;
    }

    public void setAddressTo(Address addressTo) {
        this.addressTo = addressTo;
    }

    public long getPromotion() {
        return promotion;
    }

    public void setPromotion(long promotion) {
        this.promotion = promotion;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    /**
     * Float division by 1000, so 2500 becomes 2.5 with no integer rounding.
     */
    public float getDistance() {
        return distance / 1000;
    }

    /**
     * True while the pickup point is still the target; the comparator uses this to measure to
     * addressFrom instead of addressTo.
     */
    public boolean isNeedGoToFrom() {
        return ShipmentStatus.NEW == status || ShipmentStatus.ASSIGNED == status;
    }

    public boolean isCashAdvance() {
        return cashAdvance;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    /**
     * True when rate is zero or negative; for example 0 gives true and 4.5 gives false.
     */
    public boolean isRateAble() {
        return rate <= 0;
    }

    /**
     * Returns kilometres, because Location.distanceTo gives metres: 1500 m becomes 1.5. A null
     * address returns 0, and currentLocation must not be null. An empty provider string is enough
     * because only the coordinates are used.
     */
    private static float getDistanceFromAddressToCurrentLocation(Address address, Position currentLocation) {
        if (address == null) {
            return 0;
        }
        Location locationAddressFrom = new Location("");
        locationAddressFrom.setLatitude(address.getLat());
        locationAddressFrom.setLongitude(address.getLng());
        Location locationCurrent = new Location("");
        locationCurrent.setLatitude(currentLocation.getLatitude());
        locationCurrent.setLongitude(currentLocation.getLongitude());
        return locationAddressFrom.distanceTo(locationCurrent) / 1000;
    }

    /**
     * Passes the field directly rather than the getter, so a null addressFrom yields 0 instead of
     * a distance to an empty address.
     */
    public float getDistanceToPickup(Position currentLocation) {
        return getDistanceFromAddressToCurrentLocation(addressFrom, currentLocation);
    }

    public float getDistanceToDelivered(Position currentLocation) {
        return getDistanceFromAddressToCurrentLocation(addressTo, currentLocation);
    }

    public boolean isTransferred() {
        return transferred;
    }

    /**
     * Maps status to a progress step: NEW and ASSIGNED give 1, PICKED_UP gives 2 and DELIVERED
     * gives 3. RETURNED, CANCELLED, null and any other status all end at 0.
     */
    public int getState() {
        int state = 0;
        if (ShipmentStatus.NEW == getStatus()) {
            state = 1;
        } else if (ShipmentStatus.ASSIGNED == getStatus()) {
            state = 1;
        } else if (ShipmentStatus.PICKED_UP == getStatus()) {
            state = 2;
        } else if (ShipmentStatus.DELIVERED == getStatus()) {
            state = 3;
        } else if (ShipmentStatus.RETURNED == getStatus()) {
            state = 0;
        } else if (ShipmentStatus.CANCELLED == getStatus()) {
            state = 0;
        }
        return state;
    }

    public boolean isComplete() {
        return ShipmentStatus.DELIVERED.equals(getStatus());
    }

    /**
     * Formats the inherited updatedAt as epoch milliseconds through DateTimeFormatUtil.
     */
    public String getLastUpdate() {
        return DateTimeFormatUtil.longDateToString(getUpdatedAt().toDate().getTime());
    }

    public boolean isCancelable() {
        return status == ShipmentStatus.NEW || status == ShipmentStatus.ASSIGNED;
    }

    public long getTripId() {
        return tripId;
    }

    /**
     * Gives an empty string when createdAt is unset; the hh and a pattern letters produce a
     * 12-hour clock with an AM/PM marker.
     */
    public String getDateTimeCreated() {
        return createdAt == null ? "" : createdAt.toString("dd/MM/yyyy hh:mm a");
    }

    /**
     * Orders shipments nearest first from the position given at construction. It measures to the
     * pickup for NEW or ASSIGNED shipments and to the drop-off otherwise.
     */
    public static final class ShipmentItemDistanceComparable implements Comparator<Shipment> {
        private Position rootPosition;

        public ShipmentItemDistanceComparable(@NonNull Position position) {
            rootPosition = position;
        }

        @Override
        public int compare(Shipment lhs, Shipment rhs) {
            // Two nulls compare equal, and a single null sorts before any shipment.
            if (lhs != null || rhs != null) {
                if (lhs == null) {
                    return -1;
                } else if (rhs == null) {
                    return 1;
                }
                // The address getters never return null, so an unset address is measured as an
                // empty Address.
                Address a1 = lhs.isNeedGoToFrom() ? lhs.getAddressFrom() : lhs.getAddressTo();
                Address a2 = rhs.isNeedGoToFrom() ? rhs.getAddressFrom() : rhs.getAddressTo();
                Location root = new Location("");
                root.setLatitude(rootPosition.getLatitude());
                root.setLongitude(rootPosition.getLongitude());
                Location l1 = new Location("");
                l1.setLatitude(a1.getLat());
                l1.setLongitude(a1.getLng());
                Location l2 = new Location("");
                l2.setLatitude(a2.getLat());
                l2.setLongitude(a2.getLng());
                float distanceA1 = l1.distanceTo(root);
                float distanceA2 = l2.distanceTo(root);
                // Only the sign of the difference matters: 1200 m minus 800 m gives 400, so lhs
                // sorts after rhs.
                float r = distanceA1 - distanceA2;
                if (r > 0) {
                    return 1;
                } else if (r < 0) {
                    return -1;
                }
            }
            return 0;
        }
    }

}
