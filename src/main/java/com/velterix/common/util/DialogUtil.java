/*
 * Shows a confirm dialog before closing the app, using a fragment tag to prevent a second copy.
 */
package com.velterix.common.util;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.velterix.common.ui.base.CloseActivity;
import com.velterix.common.view.VelteRixDialogFragment;

public final class DialogUtil {
    private static final String TAG_CONFIRM_CLOSE_APP = "confirm_close_app";

    private DialogUtil() {
    }

    /**
     * Asks before leaving the app; shown once even if Back is pressed again.
     */
    public static void autoShowDialogConfirmCloseApp(Activity activity, FragmentManager fm) {
        // This lookup depends on the tag passed to show below; both must use
        // TAG_CONFIRM_CLOSE_APP.
        if (fm.findFragmentByTag(TAG_CONFIRM_CLOSE_APP) == null) {
            new VelteRixDialogFragment
                    .Builder()
                    .setTitle("Xác nhận")
                    .setMessage("Bạn có muốn thoát ứng dụng?")
                    .setLeftButton("Không", null)
                    .setRightButton("Có", (d, v) -> {
                        // Dismisses first, so the dialog is gone before closeAll finishes the
                        // activities.
                        d.dismiss();
                        CloseActivity.closeAll(activity);
                    })
                    .build()
                    .show(fm, TAG_CONFIRM_CLOSE_APP);
        }
    }
}
