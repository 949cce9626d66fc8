/*
 * A String ObservableField with a no-argument factory and an isEmpty check, so callers can test a
 * value for null or "" in one call.
 */
package com.velterix.common.databinding;

import android.databinding.ObservableField;
import android.text.TextUtils;

/**
 * An observable String field. It is Serializable, since the models' parcelables write it with
 * writeSerializable.
 */
public class ObservableString extends ObservableField<String> {
    private static final long serialVersionUID = 1L;

    public static ObservableString newInstance() {
        return new ObservableString();
    }

    /**
     * True for null and for "".
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(get());
    }
}
