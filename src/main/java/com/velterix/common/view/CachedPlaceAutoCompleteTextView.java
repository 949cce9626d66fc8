/*
 * Place autocomplete field that differs from its parent only in the adapter it supplies. The
 * parent's factory hook is overridden to return a CachePlaceAutocompleteAdapter, and all four
 * constructors pass their arguments straight through to the parent.
 */
package com.velterix.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velterix.common.config.Config;
import com.velterix.common.view.adapter.CachePlaceAutocompleteAdapter;
import com.velterix.common.view.adapter.PlaceAutocompleteAdapter;

public class CachedPlaceAutoCompleteTextView extends PlaceAutoCompleteTextView {
    public CachedPlaceAutoCompleteTextView(Context context) {
        super(context);
    }

    public CachedPlaceAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CachedPlaceAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CachedPlaceAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected PlaceAutocompleteAdapter createPlaceAutocompleteAdapter() {
        // The adapter gets the view's own context, the fixed Config.DEFAULT_LATLNG_BOUND value and
        // null as its third argument; when this hook is called is up to the parent.
        return new CachePlaceAutocompleteAdapter(getContext(), Config.DEFAULT_LATLNG_BOUND, null);
    }

}
