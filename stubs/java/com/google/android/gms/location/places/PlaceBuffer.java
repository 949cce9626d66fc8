// Stand-in for Google Play services Places PlaceBuffer: the places found by id.
package com.google.android.gms.location.places;

import java.util.List;

public final class PlaceBuffer {
    private final List<Place> places;

    PlaceBuffer(List<Place> places) {
        this.places = places;
    }

    public Place get(int index) {
        return places.get(index);
    }

    /**
     * Empty here; the real buffer frees its data.
     */
    public void release() {
    }
}
