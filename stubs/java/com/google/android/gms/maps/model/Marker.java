// Stand-in for Google Play services maps Marker: a marker kept in its map's list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private boolean visible = true;
    private float alpha = 1f;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        // Adds itself to the given list; in Play services markers come only from
        // GoogleMap.addMarker, which draws them on the map.
        map.add(this);
    }

    public void remove() {
        map.remove(this);
        visible = false;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + ", visible=" + visible + ", alpha=" + alpha + "}";
    }
}
