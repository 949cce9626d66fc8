// Stand-in for Google Play services Places GeoDataApi: autocomplete and lookup by id over the places
// in places.tsv (stubs/resources). A query matches a place when each of its words, house numbers
// aside, is in the description, ignoring case and Vietnamese accents.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GeoDataApi {
    private List<Place> places;

    GeoDataApi() {
    }

    private synchronized List<Place> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    GeoDataApi.class.getResourceAsStream("places.tsv"), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split("\t");
                    if (f.length == 4 && !line.startsWith("#")) {
                        places.add(new Place(f[0], f[1], new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]))));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("places.tsv unreadable", e);
            }
        }
        return places;
    }

    /** Bounds and filter only bias the real service, so all matches are returned. */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
            GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> found = new ArrayList<>();
        if (client.isConnected()) {
            // All matches are returned in file order, where the real service ranks its
            // predictions.
            for (Place p : places()) {
                if (matches(p.getAddress().toString(), query)) {
                    found.add(new AutocompletePrediction(p.id, p.getAddress().toString()));
                }
            }
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(new Status(client.isConnected() ? 0 : 1), found));
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            for (Place p : places()) {
                if (client.isConnected() && p.id.equals(id)) {
                    found.add(p);
                }
            }
        }
        return new PendingResult<>(new PlaceBuffer(found));
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace('đ', 'd').replace('Đ', 'D').toLowerCase(Locale.ROOT);
    }

    private static boolean matches(String description, String query) {
        String d = fold(description);
        boolean any = false;
        for (String word : fold(query).split("[\\s,]+")) {
            if (word.isEmpty() || word.matches("\\d+\\w*")) {
                continue;
            }
            if (!d.contains(word)) {
                return false;
            }
            any = true;
        }
        return any;
    }
}
