// Stand-in for Google Play services maps Polyline: a line kept in its map's list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> map;
    private final PolylineOptions options;

    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.options = options;
        this.map = map;
        // Play services makes polylines only through GoogleMap.addPolyline, not this constructor.
        map.add(this);
    }

    public void remove() {
        map.remove(this);
    }

    @Override
    public String toString() {
        return "Polyline{" + options.points.size() + " points, color=" + Integer.toHexString(options.color) + "}";
    }
}
