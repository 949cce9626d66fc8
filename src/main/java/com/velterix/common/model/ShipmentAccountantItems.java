/*
 * Response model for an accountant's view of shipments. It holds the shipment list, a next COD
 * transfer time and running totals for price, fee, promotion, cash and available balance. The two
 * lookup helpers search that same list by shipment id, and removal changes the list in place.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipmentAccountantItems extends Resp implements Serializable {

	private static final long serialVersionUID = -4817361937445815371L;
	
	@SerializedName("shipments")
	private List<Shipment> items = new ArrayList<>();
	
	@SerializedName("nextCodTransferTime")
	private long nextCodTransferTime;
	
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
	 * Walks the list from the front and returns the first shipment with a matching id, skipping
	 * null entries; returns null when there is no match, including for an empty list.
	 */
	public Shipment getShipmentItemById(long shipmentId) {
		for(Shipment shipment : items) {
			if(shipment!=null && shipment.getId()==shipmentId) {
				return shipment;
			}
		}
		return null;
	}
	/**
	 * Scans from the last index down to the first, so with duplicate ids the last match is the one
	 * removed. Returns the removed entry's former index, or -1 if none matched. For example, with
	 * ids [5, 7, 5], removing 5 drops index 2 and returns 2, leaving [5, 7].
	 */
	public int removeShipmentById(long shipmentId) {
		for (int i = items.size() - 1; i >= 0; i--) {
			Shipment currentShipment = items.get(i);
			if(currentShipment.getId()==shipmentId) {
				items.remove(i);
				return i;
			}
		}
		return -1;
	}

	public long getNextCodTransferTime() {
		return nextCodTransferTime;
	}

	public void setNextCodTransferTime(long nextCodTransferTime) {
		this.nextCodTransferTime = nextCodTransferTime;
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
