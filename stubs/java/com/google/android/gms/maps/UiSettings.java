// Stand-in for Google Play services maps UiSettings: which map controls are on.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls, mapToolbar = true, myLocationButton = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    @Override
    public String toString() {
        return "UiSettings{zoomControls=" + zoomControls + ", mapToolbar=" + mapToolbar
                + ", myLocationButton=" + myLocationButton + "}";
    }
}
