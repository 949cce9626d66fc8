// Stand-in for Google Play services PendingResult: the stand-in services answer at once, so await
// returns the result it was made with.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    /**
     * The time and unit are ignored, where the real await waits for up to that long.
     */
    public R await(long time, TimeUnit unit) {
        return result;
    }
}
