/*
 * Keeps one process-wide instance, created on the first getInstance call, that records when a
 * notification was last received as a long starting at 0; only classes in this package can set it.
 */
package com.velterix.common.service.gcm;

public class GcmTimeChecker {
    // singleton
    private static GcmTimeChecker sInstance = null;

    private GcmTimeChecker() {

    }

    public static final GcmTimeChecker getInstance() {
        if (sInstance == null) {
            sInstance = new GcmTimeChecker();
        }

        return sInstance;
    }


    private long lastTimeReceiveNotification = 0L;

    public long getLastTimeReceiveNotification() {
        return lastTimeReceiveNotification;
    }

    void setLastTimeReceiveNotification(long lastTimeReceiveNotification) {
        this.lastTimeReceiveNotification = lastTimeReceiveNotification;
    }
}
