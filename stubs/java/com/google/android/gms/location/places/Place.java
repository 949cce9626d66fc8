// Stand-in for Google Play services Places Place: one entry of the stand-in places list.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Package-private with no getId, unlike the real Place, which exposes its id.
     */
    final String id;
    private final String address;
    private final LatLng latLng;

    Place(String id, String address, LatLng latLng) {
        this.id = id;
        this.address = address;
        this.latLng = latLng;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
