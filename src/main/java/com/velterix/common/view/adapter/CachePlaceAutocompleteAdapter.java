/*
 * Extends the Places autocomplete adapter by putting up to three locally stored addresses that
 * match the typed text ahead of the remote predictions. It is called from the filter's
 * performFiltering, so the database query runs on the filter's worker thread, like the remote
 * query.
 */
package com.velterix.common.view.adapter;

import android.content.Context;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.model.Address;
import com.velterix.common.model.Address_Table;

import java.util.ArrayList;
import java.util.List;

public class CachePlaceAutocompleteAdapter extends PlaceAutocompleteAdapter {

    private static final int MAX_CACHE_ITEMS = 3;

    public CachePlaceAutocompleteAdapter(Context context, LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, bounds, filter);
    }

    @Override
    protected ArrayList<PlaceAutocomplete> getAutocomplete(CharSequence constraint) {
        // The parent returns null when the client is missing or the query fails. Replacing null
        // with an empty list lets cached matches still appear in those cases.
        ArrayList<PlaceAutocomplete> resultList = super.getAutocomplete(constraint);

        if (resultList == null) {
            resultList = new ArrayList<>();
        }

        // Matches rows whose street name or street number contains the typed text anywhere, and
        // caps the combined result at MAX_CACHE_ITEMS.
        List<Address> addressesCached = new Select()
                .from(Address.class)
                .where(Address_Table.streetName.like("%" + constraint + "%"))
                .or(Address_Table.streetNumber.like("%" + constraint + "%"))
                .limit(MAX_CACHE_ITEMS)
                .queryList();

        if (addressesCached != null && !addressesCached.isEmpty()) {
            // Walking backwards and inserting at index 0 keeps the query order. For cached [A, B,
            // C], the inserts are C, then B, then A, giving [A, B, C, ...remote].
            for (int index = addressesCached.size() - 1; index >= 0; index--) {
                Address tmp = addressesCached.get(index);
                // Passing the Address marks the entry as cached, which changes its displayed
                // description and icon.
                resultList.add(0, new PlaceAutocomplete(tmp.getPlaceId(), tmp.getFormattedAddress(), tmp));
            }
        }

        return resultList;
    }
}
