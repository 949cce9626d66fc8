/*
 * Shows a list of items in an autocomplete dropdown and narrows it as the user types, using a
 * filter over a private copy of the items. The constructor copies the list into allData.
 * performFiltering runs both the typed text and each item's subclass-supplied text through
 * Utils.convertToASCIIAndFormat and keeps the items whose text contains the typed text.
 * publishResults then replaces the adapter's contents with those matches, or with every item when
 * nothing matches.
 */
package com.velterix.customer.ui.create.address.input.address2;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.velterix.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class FilterableAdapter<T> extends ArrayAdapter<T> {

    /**
     * Shallow copy kept apart from the list given to super, because clear() and addAll() in
     * publishResults rewrite that list on every filter pass.
     */
    final ArrayList<T> allData;

    final Filter customNameFilter = new Filter() {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            List<T> suggestions = new ArrayList<>();

            // A null constraint leaves suggestions empty, so publishResults falls back to the
            // whole list.
            if (constraint != null) {

                final String cons = Utils.convertToASCIIAndFormat(constraint.toString());
                Timber.i("compare constraint: %s", cons);

                for (T data : allData) {
                    final String src = getStringCompare(data);

                    final String compare = Utils.convertToASCIIAndFormat(src);

                    Timber.i("start compare: %s", src);
                    Timber.i("after convert: %s", compare);

                    // Both sides go through the same Utils call before this substring test, so a
                    // match may start anywhere in the item's text.
                    if (compare.contains(cons)) {
                        Timber.i("constraint is sub -> add suggestion");
                        suggestions.add(data);
                    }

                }

            }

            FilterResults results = new Filter.FilterResults();
            results.values = suggestions;
            results.count = suggestions.size();

            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {


            // The adapter is emptied before the new items are added, so rows from an earlier pass
            // never stay behind.
            FilterableAdapter.this.clear();

            // The count check means an empty result also shows the full list rather than an empty
            // dropdown.
            if (results != null && results.values != null && results.count > 0) {
                FilterableAdapter.this.addAll((ArrayList<T>) results.values);
            } else {
                //If there is no match, show the whole list.
                FilterableAdapter.this.addAll(allData);
            }
            FilterableAdapter.this.notifyDataSetChanged();
        }
    };

    public FilterableAdapter(Context context, int resource, ArrayList<T> objects) {
        super(context, resource, objects);
        allData = (ArrayList<T>) objects.clone();
    }

    @Override
    public Filter getFilter() {
        return customNameFilter;
    }

    /**
     * Subclasses return the text each item is matched against.
     */
    public abstract String getStringCompare(T data);

}
