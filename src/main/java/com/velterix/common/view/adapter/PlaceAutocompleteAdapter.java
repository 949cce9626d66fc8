/*
 * An adapter that feeds an autocomplete field with Google Places predictions. getFilter's
 * performFiltering runs on the Filter's worker thread and calls getAutocomplete for inputs of at
 * least three characters; that call blocks on the Places API. publishResults then swaps in the new
 * list under the adapter's lock. getCount, getItem and getView all read that list rather than
 * ArrayAdapter's own storage, and no suggestions arrive until a connected client is passed to
 * setGoogleApiClient.
 */
package com.velterix.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.velterix.common.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PlaceAutocompleteAdapter extends ArrayAdapter<PlaceAutocomplete> implements Filterable {

    /**
     * Replaced wholesale on each publish, never edited in place. It is null until the first filter
     * pass completes.
     */
    private ArrayList<PlaceAutocomplete> mResultList;

    private LatLngBounds mBounds;
    private AutocompleteFilter mPlaceFilter;

    private GoogleApiClient mGoogleApiClient;

    public PlaceAutocompleteAdapter(Context context, LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, R.layout.item_address_input_auto);
        this.mBounds = bounds;
        this.mPlaceFilter = filter;
        // With no filter supplied, predictions are restricted to addresses.
        if (mPlaceFilter == null) {
            mPlaceFilter = new AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS).build();
        }
    }

    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.mGoogleApiClient = googleApiClient;
    }

    @Override
    public int getCount() {
        return mResultList == null ? 0 : mResultList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_address_input_auto, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getItem returns null for a position past the list, so this relies on the widget asking
        // only for positions below getCount.
        PlaceAutocomplete place = getItem(position);
        holder.tvAddress.setText(place.getDescription());

        // Remote predictions and cached addresses get different location icons.
        if (place.getAddress() == null) {
            holder.ivLocation.setImageResource(R.drawable.ic_location_on_black_24dp);
        } else {
            holder.ivLocation.setImageResource(R.drawable.ic_location_on_white_24dp);
        }

        return convertView;
    }

    @Override
    public PlaceAutocomplete getItem(int position) {
        // Uses the same lock as publishResults, so a read never sees the field mid-swap.
        synchronized (this) {
            return mResultList != null && mResultList.size() > position ? mResultList.get(position) : null;
        }
    }

    protected boolean isValidConstraint(CharSequence constraint) {
        // For example, "ab" fails and skips the query, which clears the suggestions; "abc" passes.
        return constraint != null && constraint.length() >= 3;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on every call.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                ArrayList<PlaceAutocomplete> filteredList = null;
                boolean isValidConstraint = isValidConstraint(constraint);

                if (isValidConstraint) {
                    // Query the autocomplete API for the entered constraint
                    filteredList = getAutocomplete(constraint);
                }

                // An invalid input or a failed query both publish an empty list, which clears any
                // earlier suggestions.
                if (filteredList == null) {
                    filteredList = new ArrayList<>();
                }

                results.values = filteredList;
                results.count = filteredList.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                synchronized (PlaceAutocompleteAdapter.this) {
                    mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                    // An empty result calls notifyDataSetInvalidated instead of
                    // notifyDataSetChanged.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            }
        };

        return filter;
    }

    protected ArrayList<PlaceAutocomplete> getAutocomplete(CharSequence constraint) {
        ArrayList<PlaceAutocomplete> resultList = null;

        Timber.i("Starting autocomplete query for: " + constraint);

        // Without a connected client, no request is made and null is returned.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi.getAutocompletePredictions(mGoogleApiClient, constraint.toString(), mBounds, mPlaceFilter);

            // Blocks the calling thread for up to 60 seconds. That is acceptable on the filter's
            // worker thread but would stall the UI thread if called there.
            AutocompletePredictionBuffer autocompletePredictions = results.await(60, TimeUnit.SECONDS);
            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                Timber.e("Error getting place predictions: " + status.toString());
                // The buffer is released on both branches. In the success branch, the id and
                // description are copied into PlaceAutocomplete objects first.
                autocompletePredictions.release();
            } else {
                Timber.i("Query completed. Received " + autocompletePredictions.getCount() + " predictions.");
                Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
                resultList = new ArrayList<>(autocompletePredictions.getCount());

                while (iterator.hasNext()) {
                    AutocompletePrediction prediction = iterator.next();
                    resultList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getDescription()));
                }
                autocompletePredictions.release();
            }
        } else {
            Timber.i("Google client is null or not connected -> do nothing");
        }

        // Null when the client is missing or disconnected, or when the status is not successful;
        // callers treat null as an empty list.
        return resultList;
    }

    /**
     * Stored in each row view's tag so reused rows skip the findViewById lookups.
     */
    private static class ViewHolder {
        TextView tvAddress;
        ImageView ivLocation;

        public ViewHolder(View view) {
            tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            ivLocation = (ImageView) view.findViewById(R.id.ivLocation);
        }
    }
}
