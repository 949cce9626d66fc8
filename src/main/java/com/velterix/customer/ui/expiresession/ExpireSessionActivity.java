/*
 * Shows a session-expired dialog that cannot be dismissed with back or an outside touch, and in
 * the background deletes the stored session and customer data. onCreate injects the managers, and
 * both onCreate and onNewIntent then pass the intent to processIntent. processIntent attaches the
 * dialog unless one with the same tag already exists, and starts the cleanup on an IO thread.
 * Pressing OK or cancelling the dialog opens the tutorial screen and finishes this activity.
 */
package com.velterix.customer.ui.expiresession;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.customer.R;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.tutorial.TutorialActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ExpireSessionActivity extends BaseActivity {

    @Inject
    ConfigManager configManager;
    @Inject
    SessionManager sessionManager;
    @Inject
    CustomerManager customerManager;
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ExpireSessionActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before processIntent, because the cleanup lambda reads
        // sessionManager and customerManager.
        getComponent().inject(this);

        processIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent delivered to an existing instance repeats the dialog check and the cleanup.
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        // The tag lookup stops a second dialog from stacking on repeated intents. It also finds a
        // dialog the fragment manager restored after the activity was recreated.
        if (getSupportFragmentManager().findFragmentByTag("expire_session_dialog") == null) {
            ExpireSessionDialog dlg = ExpireSessionDialog.newInstance();
            dlg.setCancelable(false);
            dlg.show(getSupportFragmentManager(), "expire_session_dialog");
        }

        // The cleanup runs on every call, even when the dialog already exists. Failures are only
        // logged, and the returned subscription is discarded, so nothing here cancels the work
        // when the activity finishes.
        Observable.fromCallable(() -> {
            sessionManager.remove();
            customerManager.delete();

            return true;
        })
            .subscribeOn(Schedulers.io())
            .subscribe(
                result -> Timber.i("clean session success"),
                error -> Timber.d(error, "error when clean session")
            );
    }

    @Override
    protected ViewModel getViewModel() {
        return EmptyViewModel.newInstance();
    }

    public static class ExpireSessionDialog extends DialogFragment {

        public static ExpireSessionDialog newInstance() {
            Bundle args = new Bundle();

            ExpireSessionDialog fragment = new ExpireSessionDialog();
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog dlg = new AlertDialog
                .Builder(getContext())
                .setTitle(R.string.alert)
                .setMessage("Phiên làm việc đã hết. Vui lòng đăng nhập lại")
                .setPositiveButton(R.string.ok_text, (dialog, which) -> {
                    goToTutorial();

                    dialog.dismiss();
                })
                .setCancelable(false)
                .create();

            // Any cancel leads to the same navigation as the OK button.
            dlg.setOnCancelListener((dialog) -> {
                goToTutorial();
            });

            return dlg;
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing tutorial instance.
         * Finishing this activity keeps the expired dialog out of the back stack.
         */
        private void goToTutorial() {
            startActivity(
                TutorialActivity
                    .getCallingIntent(getContext())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            );
            getActivity().finish();
        }
    }
}
