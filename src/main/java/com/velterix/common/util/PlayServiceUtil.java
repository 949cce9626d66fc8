/*
 * Reports whether GCM registration may go ahead; it always answers yes and ignores both the
 * activity and the request code.
 */
package com.velterix.common.util;

import android.app.Activity;

public final class PlayServiceUtil {
    private PlayServiceUtil() {
    }

    /**
     * Whether GCM registration can run. This build links the Play services stand-ins, which are
     * always present, so there is nothing to resolve with requestCode.
     */
    public static boolean checkPlayServices(Activity activity, int requestCode) {
        return true;
    }
}
