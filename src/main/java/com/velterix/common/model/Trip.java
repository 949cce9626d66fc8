/*
 * Describes a trip returned in a response: its customer, start address, assignment flag, distance
 * and cod totals, and the shipments it contains. Gson fills each field from the JSON key named in
 * SerializedName, and the accessors read and replace fields without checks.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Trip extends Resp {
    private static final long serialVersionUID = -1436847894207618026L;
    @SerializedName("customer")
    Customer customer;
    @SerializedName("assigned")
    boolean assigned;
    @SerializedName("totalDistance")
    double totalDistance;
    @SerializedName("totalCod")
    double totalCod;
    @SerializedName("totalFree")
    double totalFree;
    @SerializedName("addressFrom")
    Address addressFrom;
    @SerializedName("id")
    long id;
    @SerializedName("counter")
    long counter;
    /**
     * Starts as an empty list, but setShipments or a JSON null can leave it null.
     */
    @SerializedName("shipments")
    List<Shipment> shipments = new ArrayList<>();

    public Address getAddressFrom() {
        return addressFrom;
    }

    public void setAddressFrom(Address addressFrom) {
        this.addressFrom = addressFrom;
    }

    public boolean isAssigned() {
        return assigned;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public long getCounter() {
        return counter;
    }

    public void setCounter(long counter) {
        this.counter = counter;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getTotalCod() {
        return totalCod;
    }

    public void setTotalCod(double totalCod) {
        this.totalCod = totalCod;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public double getTotalFree() {
        return totalFree;
    }

    public void setTotalFree(double totalFree) {
        this.totalFree = totalFree;
    }

    public List<Shipment> getShipments() {
        return shipments;
    }

    public void setShipments(List<Shipment> shipments) {
        this.shipments = shipments;
    }
}
