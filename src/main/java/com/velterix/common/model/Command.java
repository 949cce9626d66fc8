/*
 * Enumerates command kinds, grouped by a prefix per sender, with one query that picks out the
 * commands tied to shipment changes.
 */
package com.velterix.common.model;

public enum Command {
    NONE,
    WS_WELCOME,
    WS_REGISTER,

    SHIPPER_UPDATE_LOCATION,
    SHIPPER_ASSIGN,
    SHIPPER_PICKUP,
    SHIPPER_RETURNED,
    SHIPPER_DELIVERED,

    CUSTOMER_CREATE_SHIPMENT,
    CUSTOMER_CHANGE_ADDRESS,
    CUSTOMER_CANCEL_SHIPMENT,

    ADMIN_ASSIGN_SHIPMENT,
    ADMIN_UNASSIGN_SHIPMENT,
    ADMIN_PUSH_MESSAGE,
    ADMIN_TRANSFERRED_COD,
    ADMIN_CANCEL_SHIPMENT,
    NEW_PROMOTION_CODE, SHIPMENT_VERIFIED, SHIPPER_VERIFIED,TRIP_VERIFIED;

    /**
     * True for exactly six constants: TRIP_VERIFIED, SHIPPER_ASSIGN, SHIPPER_PICKUP,
     * CUSTOMER_CANCEL_SHIPMENT, ADMIN_CANCEL_SHIPMENT and SHIPMENT_VERIFIED; every other constant,
     * NONE included, gives false.
     */
    public boolean isUpdateShipments() {
        return this == TRIP_VERIFIED || this == SHIPPER_ASSIGN || this == SHIPPER_PICKUP || this == CUSTOMER_CANCEL_SHIPMENT
                || this == ADMIN_CANCEL_SHIPMENT || this == SHIPMENT_VERIFIED;
    }
}
