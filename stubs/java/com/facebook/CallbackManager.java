// Stand-in for the Facebook SDK CallbackManager: the stand-in login finishes inside the app without
// an activity result, so no result is one of its own.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
    private CallbackManager() {
    }

    /**
     * Always false here; the SDK dispatches matching login results.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
