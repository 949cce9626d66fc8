/*
 * One suggestion row holding a place id and a description, plus an Address when the entry comes
 * from the local cache rather than from Places. It is Serializable, and its two text fields carry
 * Gson names.
 */
package com.velterix.common.view.adapter;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.model.Address;

import java.io.Serializable;

public class PlaceAutocomplete implements Serializable {

    private static final long serialVersionUID = -4422840713756510812L;

    @SerializedName("placeId")
    private String placeId = "";
    @SerializedName("description")
    private String description = "";

    /**
     * Null for remote predictions. getDescription and the adapter's icon choice both branch on
     * whether it is set.
     */
    private final Address address;

    /**
     * The "" initializers are overwritten here, so null arguments stay null.
     */
    public PlaceAutocomplete(String placeId, String description, Address address) {
        this.placeId = placeId;
        this.description = description;
        this.address = address;
    }

    public PlaceAutocomplete(String placeId, String description) {
        this(placeId, description, null);
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getDescription() {
        // For cached entries, joins the name, the fixed label, the phone, a line break and the raw
        // description. For example, name "Home", phone "123" and description "1 Main St" become
        // "Home. SĐT: 123" followed by a line with "1 Main St".
        return address != null ? new StringBuffer().append(address.getName()).append(". SĐT: ").append(address.getPhone()).append("\n").append(description).toString() : description;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Returns only the raw description, without name or phone. The filter does not override
     * convertResultToString, so this is the text the default Filter conversion puts into the input
     * field.
     */
    @Override
    public String toString() {
        return description;
    }
}
