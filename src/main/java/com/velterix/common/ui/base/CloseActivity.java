package com.velterix.common.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * This activity should only be used to exit your app completely.
 */
public final class CloseActivity extends Activity {

    /**
     * Finishes your current activity and closes your app completely.
     *
     * @param ctx the {@link android.content.Context} use
     */
    public static void closeAll(Context ctx) {
        // A null context does nothing.
        if (ctx != null) {
            Intent i = new Intent(ctx, CloseActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // FLAG_ACTIVITY_CLEAR_TASK exists only from Honeycomb onward; older versions rely on
            // the other flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // onCreate closes the app only when this action is set. Starting the activity any
            // other way leaves it open.
            i.setAction("close_app");

            ctx.startActivity(i);
            // The calling activity is finished as well.
            if (ctx instanceof Activity) {
                ((Activity) ctx).finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String act = getIntent().getAction();
        if(act != null && act.equals("close_app")) {
            finishAffinity();
        }
    }
}
