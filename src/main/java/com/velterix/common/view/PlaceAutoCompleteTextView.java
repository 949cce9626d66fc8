/*
 * A text field that suggests places through an adapter and, when the user picks one, resolves it
 * into an Address for a Listener. A pick first tries the address cached on the item; only if that
 * is null does it fetch the place by id from the Places API, reverse-geocode its coordinates with
 * a Geocoder set to the vi-VN locale, convert the result and tag it with the place id. The
 * Listener hears onStartProcessing at the pick, then onFinishProcessing followed by either the
 * address or the error. The network lookup uses whatever client setGoogleApiClient last stored.
 */
package com.velterix.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.Geocoder;
import android.os.Build;
import android.util.AttributeSet;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.velterix.common.config.Config;
import com.velterix.common.model.Address;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Util;
import com.velterix.common.util.Utils;
import com.velterix.common.view.adapter.PlaceAutocomplete;
import com.velterix.common.view.adapter.PlaceAutocompleteAdapter;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PlaceAutoCompleteTextView extends CrossAutoCompleteTextView {

    public PlaceAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public PlaceAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlaceAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlaceAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * May stay null; every callback site checks it, so a pick without a listener still runs the
     * lookup but reports nothing.
     */
    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Geocoder geocoder;
    /**
     * Called from init during construction, so an override runs before any field of a subclass has
     * been assigned.
     */
    protected PlaceAutocompleteAdapter createPlaceAutocompleteAdapter(){
        return new PlaceAutocompleteAdapter(getContext(), Config.DEFAULT_LATLNG_BOUND, null);
    }

    private void init() {
        // In the layout editor no geocoder or adapter is created, so the view only draws.
        if (!isInEditMode()) {

            /**
             * Handle if user select address
             */
            geocoder = new Geocoder(this.getContext(), new Locale("vi", "VN"));
            PlaceAutocompleteAdapter placeAutocompleteAdapter = createPlaceAutocompleteAdapter();
            this.setAdapter(placeAutocompleteAdapter);
            this.setOnItemClickListener((parent, view, position, id) -> {
                PlaceAutocomplete item = placeAutocompleteAdapter.getItem(position);
                final String placeId = String.valueOf(item.getPlaceId());

                Timber.i("current placeId = " + placeId);
                Timber.i("Place description selected: " + item.getDescription());

                // Provide a listener to get event load place detail from api by place id
                if (listener != null) { listener.onStartProcessing(); }


                // concat subscribes to the cached source first, and takeFirst unsubscribes once a
                // non-null address arrives. So a cached address means the Google lookup never
                // starts. If the cached source emits null and the lookup yields nothing, the
                // stream completes without calling the listener.
                Observable.concat(
                        // Address already cached on the selected item, if any
                        getAddressCached(item),
                        getAddressFromGoogleApi(item, placeId)
                ).takeFirst(address -> address != null)
                        .compose(TransformerGenerator.applySchedulersIO())
                        .subscribe(address -> {
                            if(listener != null) {
                                listener.onFinishProcessing();
                                listener.onSelectAddress(address);
                            }
                        }, ex -> {
                            if(listener != null) {
                                listener.onFinishProcessing();
                                listener.onFetchAddressDetailError(ex);
                            }
                        });
                // Runs right after the subscription is set up, so the keyboard closes without
                // waiting for the lookup to finish.
                Util.hideKeyboard(this.getContext(), this);
            });
        }
    }

    private GoogleApiClient googleApiClient;
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
        // The client is also forwarded to the adapter so that its suggestion queries use the same
        // connection.
        if (this.getAdapter() != null && this.getAdapter() instanceof PlaceAutocompleteAdapter) {
            PlaceAutocompleteAdapter autocompleteAdapter =  (PlaceAutocompleteAdapter) this.getAdapter();
            autocompleteAdapter.setGoogleApiClient(this.googleApiClient);
        }
    }

    private Observable<Address> getAddressFromGoogleApi(PlaceAutocomplete placeAutocomplete, final String placeId) {
        // subscribeOn moves the blocking await in loadAddressDetail onto the IO scheduler.
        return loadAddressDetail(placeAutocomplete).subscribeOn(Schedulers.io())
                .flatMap(place -> getAddressFromLocation(place)) // Get address from place location
                .flatMap(address -> Observable.fromCallable(()-> {
                    Address addressResult = Address.convertAAddressToAddress(address);
                    addressResult.setPlaceId(placeId);
                    return addressResult;
                })); // Convert to address  model
    }


    private Observable<Address> getAddressCached(PlaceAutocomplete placeAutocomplete) {
        // A null result here is filtered out by takeFirst in init, which hands over to the Google
        // lookup.
        return Observable.fromCallable(() -> placeAutocomplete.getAddress());
    }

    /**
     * Load place detail by place id
     *
     * @param placeAutocomplete from item view user selected
     */
    private Observable<Place> loadAddressDetail(PlaceAutocomplete placeAutocomplete) {
        return Observable.create(emitter -> {
            // await blocks the subscribing thread until the request finishes, so this needs the IO
            // scheduler set by the caller.
            PlaceBuffer placeBuffer = Places.GeoDataApi.getPlaceById(
                    googleApiClient,
                    placeAutocomplete.getPlaceId()
            ).await();
            // An empty buffer makes get(0) throw, which reaches the error callback. onNext runs
            // before release() so downstream can read the Place while it is still valid; the
            // buffer is released whether or not that throws.
            try {
                Place p = placeBuffer.get(0);
                emitter.onNext(p);
            } finally {
                placeBuffer.release();
            }
        });
    }

    /**
     * Find place address from geocoder
     */
    private Observable<android.location.Address> getAddressFromLocation(Place place) {
        // The coordinates are read while flatMap handles onNext, which is before the buffer is
        // released, so they stay valid inside the deferred lambda below.
        final double lat = place.getLatLng().latitude;
        final double lng = place.getLatLng().longitude;
        return Observable.create(emitter -> {
            // A throw here reaches the subscriber's error callback, and so the listener's
            // onFetchAddressDetailError.
            if (geocoder == null || !Geocoder.isPresent()) {
                throw Exceptions.propagate(new Throwable("Geo coder not init"));
            }
            try {
                // Asks for at most three candidates. An empty list makes get(0) below throw, and
                // the catch turns that into an error. For example, with candidates sorted
                // nearest-first as A (hidden word) and B (ordinary name), B is chosen. If both are
                // hidden, A is chosen.
                List<android.location.Address> addresses = geocoder.getFromLocation(lat, lng, 3);
                Utils.sortListAddressNearBy(addresses, place.getLatLng());
                // The nearest address is the fallback if every candidate's feature name is a
                // hidden word or missing.
                android.location.Address chooseAddress = addresses.get(0);
                // Pick the nearest address whose feature name is not a hidden word
                for(android.location.Address address : addresses) {
                    Timber.i("Result from address: " + address.toString());
                    // The feature name is trimmed and lowercased before the lookup, so a hidden
                    // word matches only if the list holds it in that form.
                    if(address.getFeatureName() != null && !Config.GOOGLE_HIDE_WORDS.contains(address.getFeatureName().trim().toLowerCase())) {
                        chooseAddress = address;
                        break;
                    }
                }
                emitter.onNext(chooseAddress);
            } catch (Throwable ex) {
                throw Exceptions.propagate(ex);
            }
        });
    }

    /**
     * Receives the outcome of a picked suggestion. onStartProcessing comes at the pick, and
     * onFinishProcessing always comes just before onSelectAddress or onFetchAddressDetailError.
     */
    public interface Listener {
        void onFetchAddressDetailError(Throwable error);

        void onFinishProcessing();

        void onSelectAddress(Address address);

        void onStartProcessing();
    }
}
