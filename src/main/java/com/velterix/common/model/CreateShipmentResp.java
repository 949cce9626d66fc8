/*
 * Extends Resp with one long, shipmentId, which Gson fills from the JSON key of the same name.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

public class CreateShipmentResp extends Resp {

    @SerializedName("shipmentId")
    private long shipmentId;

    public long getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(long shipmentId) {
        this.shipmentId = shipmentId;
    }
}
