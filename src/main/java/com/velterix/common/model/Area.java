/*
 * Describes a rectangle by its northeast and southwest corner Positions, with the Gson field names
 * fixed by SerializedName. The getters create an empty Position on first access. That lets the
 * two-argument constructor, setArea and callers reach either corner without null checks.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Area implements Serializable{
    private static final long serialVersionUID = 7095845250040373279L;

    @SerializedName("northeast")
    private Position northeast;
    @SerializedName("southwest")
    private Position southwest;

    public Area() {
    }

    public Area(Position northeast, Position southwest) {
        // Goes through the getters because both fields are still null at this point.
        getNortheast().setPosition(northeast);
        getSouthwest().setPosition(southwest);
    }

    public void setArea(Area area) {
        getNortheast().setPosition(area.getNortheast());
        getSouthwest().setPosition(area.getSouthwest());
    }

    public Position getNortheast() {
        if (this.northeast == null) {
            this.northeast = new Position();
        }
        return northeast;
    }

    public void setNortheast(Position northeast) {
        this.northeast = northeast;
    }

    public Position getSouthwest() {
        if (this.southwest == null) {
            this.southwest = new Position();
        }
        return southwest;
    }

    public void setSouthwest(Position southwest) {
        this.southwest = southwest;
    }


}
