// Stand-in for Google Play services maps SupportMapFragment: a fragment whose view is a blank map
// surface with one stand-in GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.view = new View(getActivity());
        return map.view;
    }

    /**
     * Unlike the real fragment, this can deliver the map before its view exists.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        map.deliverTo(callback);
    }
}
