/*
 * Shows the content of a push passed in the "push" extra as a non-cancelable dialog. It finishes
 * when the dialog's button is pressed, or at once when the intent carries no usable push.
 */
package com.velterix.common.ui.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velterix.common.model.gcm.Push;
import com.velterix.common.view.VelteRixDialogFragment;

import org.parceler.Parcels;

public class PushActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launch intent goes through the same path as later intents delivered to a running
        // instance.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent == null || !intent.hasExtra("push")) {
            finish();
        } else {
            final Push push = Parcels.unwrap(intent.getParcelableExtra("push"));
            if(push == null) {
                finish();
            } else {
                // The tag check keeps a second dialog from stacking when one is already shown, for
                // example one the fragment manager restored after recreation.
                if(getSupportFragmentManager().findFragmentByTag("dlg_push") == null) {
                    VelteRixDialogFragment dlg = new VelteRixDialogFragment.Builder()
                            .setTitle("Thông báo")
                            .setMessage(push.data.content)
                            .setMiddleButton("Đóng", (dialog, view) -> {
                                dialog.dismiss();
                                finish();
                            }).build();
                    dlg.setCancelable(false);
                    dlg.show(getSupportFragmentManager(), "dlg_push");
                }
            }
        }
    }
}
