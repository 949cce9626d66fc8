/*
 * Turns an error object into a short toast and reports whether it was handled.
 */
package com.velterix.common.rest;

import com.velterix.common.R;
import com.velterix.common.exception.BaseException;
import com.velterix.common.util.SimpleToast;

import java.io.IOException;

import timber.log.Timber;

public class ErrorsHandler {
    private final SimpleToast toast;

    public ErrorsHandler(SimpleToast toast) {
        this.toast = toast;
    }

    /**
     * Checks run from most to least specific. A BaseException shows its own message, an
     * IOException shows the network message, and any other Throwable shows a generic one. Null and
     * non-Throwable objects return false with no toast. Exceptions are logged as warnings before
     * the toast.
     */
    public boolean handlerErrorMessage(Object errorMessage) {
        if (errorMessage == null) {
            return false;
        }
        if (errorMessage instanceof Exception) {
            Timber.w((Exception) errorMessage, null);
        }
        if (errorMessage instanceof BaseException) {
            BaseException ex = (BaseException) errorMessage;
            toast.showShort(ex.getMessage());
            return true;
        } else if (errorMessage instanceof IOException) {
            toast.showShort(R.string.error_connect_network_so_try_again);
            return true;
        } else if (errorMessage instanceof Throwable) {
            toast.showShort(R.string.error_happend_try_again);
            return true;
        }
        return false;
    }
}
