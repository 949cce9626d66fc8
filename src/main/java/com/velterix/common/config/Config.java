/*
 * Holds fixed limits and map defaults, plus the three backend addresses that init reads from
 * string resources. The address getters return null until init has run, which App.onCreate does
 * first. Image URLs and the start of the history range are derived from these values.
 */
package com.velterix.common.config;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.velterix.common.R;
import com.velterix.common.model.Position;
import com.velterix.common.util.TimeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants, and the backend addresses read from res/values/settings.xml by init.
 */
public final class Config {
    public static final int DEFAULT_RETRY_TIMES = 3;
    public static final int SIZE_MARKER = 96;
    public static final int DEFAULT_PADDING_MAP = 100;
    public static final int MAX_IMAGE_SIZE = 1024;
    public static final long MAX_PRICE = 100000000L;
    public static final long INTERVAL = 10000L;
    public static final long FAST_INTERVAL = 5000L;
    /**
     * Days back that history and statistics can reach.
     */
    private static final int DAYS_AVAILABLE = 90;

    /**
     * Hanoi centre, where the map starts when no position is known.
     */
    public static final LatLng DEFAULT_LOCATION = new LatLng(21.028511, 105.804817);
    public static final LatLngBounds DEFAULT_LATLNG_BOUND =
            new LatLngBounds(new LatLng(20.90, 105.70), new LatLng(21.15, 105.95));

    /**
     * Geocoder feature names that are no street number (compared in lower case).
     */
    public static final List<String> GOOGLE_HIDE_WORDS = Arrays.asList("unnamed road", "đường không tên");

    private static String apiUrl;
    private static String socketUrl;
    private static String mapApiUrl;

    private Config() {
    }

    public static void init(Context context) {
        apiUrl = context.getString(R.string.api_base_url);
        socketUrl = context.getString(R.string.tracking_socket_url);
        mapApiUrl = context.getString(R.string.maps_api_url);
    }

    public static String getApiUrl() {
        return apiUrl;
    }

    public static String getSocketUrl() {
        return socketUrl;
    }

    public static String getMapApiUrl() {
        return mapApiUrl;
    }

    public static String getImageUrl(String name) {
        // Plain concatenation, so api_base_url must end with a slash: for a base ending in a slash
        // and name a.jpg, the result is the base followed by api/images/a.jpg.
        return getApiUrl() + "api/images/" + name;
    }

    /**
     * The earliest time (ms) a history or statistics range may start.
     */
    public static long getLatestTimeAvailable() {
        // Passes -90, the negated DAYS_AVAILABLE, as the day offset to
        // TimeUtils.getFirstTimeOfDayDiff and returns its result as is.
        return TimeUtils.getFirstTimeOfDayDiff(-DAYS_AVAILABLE);
    }

    /**
     * Positions are stored as floats, so they are compared at float precision.
     */
    public static boolean isSameDefaultLocation(Position position) {
        // Casting both sides to float lets a stored position that lost precision still match; for
        // example, 21.028511 read back as a float equals the float of the double constant.
        return (float) position.getLatitude() == (float) DEFAULT_LOCATION.latitude
                && (float) position.getLongitude() == (float) DEFAULT_LOCATION.longitude;
    }
}
