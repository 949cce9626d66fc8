/*
 * Makes a map marker blink by stepping its alpha through a fixed table while the inherited running
 * flag is set. start spawns a background thread that posts one alpha step to the main looper every
 * 80 ms. stop clears the flag and rewinds the index, so the loop exits after its current sleep and
 * posts a reset to full opacity. The marker is held weakly; if it is collected, the loop returns
 * without the reset.
 */
package com.velterix.common.view.marker;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.Marker;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class MarkerBlinkAnimation extends MarkerAnimation {
    /**
     * One cycle is six steps, 480 ms at 80 ms each: from 1 down to 0.25 and back up, with 1
     * reached again when the index wraps to 0.
     */
    private static final float[] ALPHAS = new float[]{1, .75F, 0.5F, .25F, .5F, .75F};
    private static final int TIME_BLINK = 80; // 80ms

    private WeakReference<Marker> markerWeakReference;
    private volatile int alphaIndex = 0;

    public MarkerBlinkAnimation(Marker marker) {
        markerWeakReference = new WeakReference<>(marker);
    }

    public MarkerBlinkAnimation start() {
        super.start();
        Timber.i("Start running blink");
        new Thread(() -> runBlinkLoop()).start();
        return this;
    }

    final void runBlinkLoop() {
        while (isRunning()) {
            if (markerWeakReference == null || markerWeakReference.get() == null) {
                Timber.i("marker ref is null => return;");
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> updateAlpha());
            try {
                Timber.i("sleep with time blink");
                Thread.sleep(TIME_BLINK);
            } catch (InterruptedException e) {
                Timber.e("thread interup -> break;");
                break;
            }
        }
        // post to restore alpha
        new Handler(Looper.getMainLooper()).post(() -> resetAlpha());
    }

    final void updateAlpha() {
        Timber.i("update alpha of marker");
        Marker m = markerWeakReference.get();
        // The wrap check runs before the read, so stop's reset to 0 and the increment past the end
        // both land on a valid entry.
        if (alphaIndex >= ALPHAS.length) alphaIndex = 0;
        if (m != null) {
            m.setAlpha(ALPHAS[alphaIndex++]);
        }
    }

    final void resetAlpha() {
        Timber.i("try reset alpha");
        if (markerWeakReference != null && markerWeakReference.get() != null) {
            Timber.i("set alpha success");
            markerWeakReference.get().setAlpha(1);
        }
    }

    public MarkerBlinkAnimation stop() {
        super.stop();
        synchronized (this) {
            alphaIndex = 0;
        }
        return this;
    }
}
