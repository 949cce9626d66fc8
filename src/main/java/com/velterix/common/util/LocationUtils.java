/*
 * Converts a Position into a map LatLng, and expands an encoded polyline into a list of LatLng
 * points. decodePoly walks the string once. For each point it calls decodeValue twice, first for a
 * latitude delta and then for a longitude delta. Both calls share one cursor array, so each read
 * starts where the previous one stopped.
 */
package com.velterix.common.util;

import com.google.android.gms.maps.model.LatLng;
import com.velterix.common.model.Position;

import java.util.ArrayList;
import java.util.List;

public final class LocationUtils {
    private LocationUtils() {
    }

    public static LatLng convert(Position position) {
        return new LatLng(position.getLatitude(), position.getLongitude());
    }

    /**
     * Decodes an encoded polyline (the directions API's "points") into its coordinates.
     */
    public static List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each decoded value is a delta from the previous point, so lat and lng hold running sums.
        // An empty string yields an empty list.
        while (index < encoded.length()) {
            int[] next = {index};
            lat += decodeValue(encoded, next);
            lng += decodeValue(encoded, next);
            index = next[0];
            // The sums are in units of 1e-5 degrees, so a running lat of 3850000 becomes 38.5.
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }

    /**
     * Reads one zig-zag encoded value of 5-bit chunks starting at index[0] and moves it on.
     */
    private static int decodeValue(String encoded, int[] index) {
        int result = 0;
        int shift = 0;
        int b;
        do {
            // Subtracting 63 gives a chunk whose low 5 bits carry data and whose 0x20 bit says
            // another chunk follows. Chunks fill the result from the lowest bits upward.
            b = encoded.charAt(index[0]++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        // The lowest bit holds the sign. For example, result 5 is odd and gives ~2 = -3, while 6
        // gives 3.
        return (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
    }
}
