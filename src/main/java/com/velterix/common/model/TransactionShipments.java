/*
 * Holds a response's list of shipments together with money totals and the next transfer date,
 * filled by Gson from the JSON keys named in SerializedName. Two helpers find or remove one
 * shipment by id in that list.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

public class TransactionShipments extends Resp implements Serializable {
    private static final long serialVersionUID = -4817361937445815371L;
    /**
     * Mapped from the JSON key shipments; it starts empty, and both helpers below iterate it
     * directly, so they need a non-null list.
     */
    @SerializedName("shipments")
    private List<Shipment> items = new ArrayList<>();
    @SerializedName("nextTransferDate")
    private LocalDateTime nextTransferDate;
    @SerializedName("totalPrice")
    private double totalPrice;
    @SerializedName("totalFee")
    private double totalFee;
    @SerializedName("totalPromotion")
    private double totalPromotion;
    @SerializedName("totalCash")
    private double totalCash;
    @SerializedName("balanceAvailable")
    private double balanceAvailable;

    public List<Shipment> getItems() {
        return items;
    }

    public void setItems(List<Shipment> items) {
        this.items = items;
    }

    /**
     * Scans from the front and returns the first non-null shipment whose id matches, or null when
     * none does; null entries are skipped.
     */
    public Shipment getShipmentItemById(final long shipmentId) {
        Shipment shipment = null;
        for (final Shipment item : items) {
            if (item != null && item.getId() == shipmentId) {
                shipment = item;
                break;
            }
        }
        return shipment;
    }

    /**
     * Scans from the back, removes only the last matching shipment, and returns its former index,
     * or -1 when nothing matched. With ids [5, 7, 5], removing 5 returns 2 and leaves [5, 7].
     * Breaking right after the removal stops the loop from reading the shifted list.
     */
    public int removeShipmentById(final long shipmentId) {
        int index = -1;
        final int size = items.size();
        for (int i = size - 1; i >= 0; i--) {
            final Shipment item = items.get(i);
            if (item != null && item.getId() == shipmentId) {
                index = i;
                items.remove(i);
                break;
            }
        }
        return index;
    }

    public LocalDateTime getNextTransferDate() {
        return nextTransferDate;
    }

    public void setNextTransferDate(LocalDateTime nextTransferDate) {
        this.nextTransferDate = nextTransferDate;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalPromotion() {
        return totalPromotion;
    }

    public void setTotalPromotion(double totalPromotion) {
        this.totalPromotion = totalPromotion;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }

    public double getBalanceAvailable() {
        return balanceAvailable;
    }

    public void setBalanceAvailable(double balanceAvailable) {
        this.balanceAvailable = balanceAvailable;
    }
}
