/*
 * Flattens a ShipmentInput into the public fields that Gson sends for a shipment, keeping address
 * ids instead of address objects and folding the delivery time into the note.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.util.Util;

@SuppressWarnings("WeakerAccess")
public class ShipmentDraft {

    @SerializedName("addressFromId")
    public long addressFromId;
    @SerializedName("addressToId")
    public long addressToId;
    @SerializedName("catalogId")
    public long catalogId;
    @SerializedName("cod")
    public double cod;
    @SerializedName("distance")
    public double distance;
    @SerializedName("image")
    public String image;
    @SerializedName("note")
    public String note;
    /**
     * createFromShipmentInput never sets this field, so a draft built there sends the time inside
     * note.
     */
    @SerializedName("timeDeliver")
    public String timeDeliver;
    @SerializedName("weightMax")
    public double weightMax = 0;
    @SerializedName("carrierId")
    public long carrierId = 0;

    /**
     * Both addresses of the input must be non-null, because their ids are read directly.
     */
    public static ShipmentDraft createFromShipmentInput(ShipmentInput input) {
        ShipmentDraft draft = new ShipmentDraft();

        draft.addressFromId = input.getAddressFrom().getId();
        draft.addressToId = input.getAddressTo().getId();
        draft.catalogId = input.getCatalogId();
        draft.image = input.getImageName();
        draft.distance = input.getDistance();
        draft.cod = input.getCod();
        // The outer trim removes the joining space when one part is empty: a note of "Fragile "
        // with a time part that formats to empty gives "Fragile", not "Fragile ".
        draft.note = (Util.formatString(input.getNote()).trim() + " " + Util.formatString(input.getTimeDeliver())).trim();
        draft.weightMax = input.getWeightMax();
        draft.carrierId = input.getCarrierId();
        return draft;
    }
}
