/*
 * Holds the sender address, the receiver address and the chosen fee option for a shipment, and
 * derives display text and direction checks from them. The fields are package-private so
 * ShipmentInputModel$$Parcelable, in the same package, can read and assign them directly, and it
 * creates instances through the no-argument constructor.
 */
package com.velterix.customer.ui.create.address;

import com.velterix.common.model.Address;
import com.velterix.common.model.FeeOption;

import org.parceler.Parcel;

@Parcel(parcelsIndex = false)
public class ShipmentInputModel {
    Address addressFrom;

    public Address getAddressFrom() {
        return addressFrom;
    }

    /**
     * Shows the formatted address only when the address exists and isValidAddressId accepts it.
     * Otherwise it returns a fixed placeholder label, and getAddressToDisplay does the same for
     * the receiver.
     */
    public String getAddressFromDisplay() {
        if (addressFrom != null && addressFrom.isValidAddressId()) {
            return addressFrom.getFormattedAddress();
        }
        return "Địa chỉ người gửi";
    }

    public String getAddressToDisplay() {
        if (addressTo != null && addressTo.isValidAddressId()) {
            return addressTo.getFormattedAddress();
        }
        return "Địa chỉ người nhận";
    }

    public void setAddressFrom(Address addressFrom) {
        this.addressFrom = addressFrom;
    }

    public Address getAddressTo() {
        return addressTo;
    }

    public void setAddressTo(Address addressTo) {
        this.addressTo = addressTo;
    }

    Address addressTo;

    /**
     * True only when both addresses share a city compared ignoring case, so Hanoi and HANOI match.
     * A null sender city gives false, and equalsIgnoreCase returns false for a null receiver city.
     */
    public boolean isNeedBuildDirection() {
        return addressFrom != null && addressTo != null
                && addressFrom.getCity() != null
                && addressFrom.getCity().equalsIgnoreCase(addressTo.getCity());
    }

    /**
     * Checks only that both addresses are set, unlike isNeedBuildDirection, which also compares
     * their cities.
     */
    public boolean isBuildDirectionAble() {
        return addressFrom != null && addressTo != null;
    }

    public void setFeeOption(FeeOption feeOption) {
        this.feeOption = feeOption;
    }

    FeeOption feeOption;

    public FeeOption getFeeOption() {
        return feeOption;
    }
}
