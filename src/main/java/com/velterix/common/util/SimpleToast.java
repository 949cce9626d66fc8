/*
 * Shows short or long toasts through the Context given at construction, taking either literal text
 * or a string resource id.
 */
package com.velterix.common.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class SimpleToast {
    private final Context context;

    public SimpleToast(Context context) {
        this.context = context;
    }

    public void showShort(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The int is looked up as a string resource, so a value that is not one throws
     * Resources.NotFoundException.
     */
    public void showShort(@StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showLong(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showLong(@StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
