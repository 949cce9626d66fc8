/*
 * Static helpers the bindings call to push values into views. The EditText helper also makes the
 * binding two-way: it attaches one TextWatcher per field, and that watcher copies typed text back
 * into the bound ObservableString. Watchers are kept in a WeakHashMap keyed by the view, so a
 * field that is no longer used does not stay reachable through this map.
 */
package com.velterix.common.databinding;

import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velterix.common.model.Shipment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The binding adapters the generated bindings call.
 */
public class CustomBindingAdapter {
    /**
     * One watcher per edit field, re-pointed at the field's current value on each bind.
     */
    private static final Map<EditText, ValueWatcher> watchers = new WeakHashMap<>();

    /**
     * Two-way: shows the value and writes what the user types back into it.
     */
    public static void bindValueEditText(EditText view, ObservableString value) {
        ValueWatcher watcher = watchers.get(view);
        // The first bind of a field adds the listener; later binds only swap the value, so
        // listeners never pile up.
        if (watcher == null) {
            watcher = new ValueWatcher();
            watchers.put(view, watcher);
            view.addTextChangedListener(watcher);
        }
        // The watcher points at the new value before setText runs, so the change that setText
        // fires is compared with this value. The texts match and nothing is written back; in the
        // other order, the text would be copied into the previous value.
        watcher.value = value;
        bindValueTextView(view, value);
    }

    public static void bindValueTextView(TextView view, ObservableString value) {
        // A null ObservableString and a null content are both treated as empty text.
        String text = value == null ? null : value.get();
        // Rewriting equal text would move the cursor of a field being typed in.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    /**
     * A null or empty error hides the message.
     */
    public static void setError(TextInputLayout view, String error) {
        view.setError(error);
    }

    public static void visibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    /**
     * Shows the icon of the shipment's status, or nothing without a shipment or status.
     */
    public static void bindImageShipment(ImageView view, Shipment shipment) {
        if (shipment == null || shipment.getStatus() == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(shipment.getStatus().getIconForCustomer());
        }
    }

    private static class ValueWatcher implements TextWatcher {
        ObservableString value;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skipping equal text breaks the loop in which setText fires this watcher and set
            // triggers another rebind.
            if (value != null && !TextUtils.equals(value.get(), s)) {
                value.set(s.toString());
            }
        }
    }
}
