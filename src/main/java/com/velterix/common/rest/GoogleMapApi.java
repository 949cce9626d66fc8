/*
 * Declares Retrofit calls to the Google Maps web services at GOOGLE_MAP_API_URL, each returning an
 * RxJava Observable of the parsed response model.
 */
package com.velterix.common.rest;

import com.velterix.common.model.Directions;
import com.velterix.common.model.PlaceDetail;
import com.velterix.common.model.PredictionsPlace;
import com.velterix.common.model.SearchPositionResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleMapApi {
    String GOOGLE_MAP_API_URL = "https://maps.googleapis.com/maps/api/";

    /**
     * Autocomplete results are limited to the country in the components filter; the typed text is
     * appended as the input query parameter.
     */
    @GET("place/autocomplete/json?" +
        "sensor=true&" +
        "components=country:vn&" +
        "key=YOUR_GOOGLE_MAPS_API_KEY")
    Observable<PredictionsPlace> getPlaceSuggests(@Query("input") CharSequence input);

    @GET("place/details/json?" +
        "sensor=true&" +
        "key=YOUR_GOOGLE_MAPS_API_KEY")
    Observable<PlaceDetail> getPlaceDetail(@Query("placeid") String placeId);

    @GET("place/textsearch/json?" +
        "sensor=false&" +
        "key=YOUR_GOOGLE_MAPS_API_KEY")
    Observable<SearchPositionResult> getPlaceSearch(@Query("query") String placePosition);

    /**
     * Routes are requested in walking mode, with origin and destination passed as plain strings.
     */
    @GET("directions/json?" +
        "sensor=false&" +
        "mode=walking&" +
        "key=YOUR_GOOGLE_MAPS_API_KEY")
    Observable<Directions> getDirections(@Query("origin") String origin, @Query("destination") String destination);
}
