/*
 * Sends tutorial actions to a Listener. onCreate checks the stored session, and the click handlers
 * route taps to login or register. The listener is the only way out of this class, so every call
 * needs it set.
 */
package com.velterix.common.ui.tutorial;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.view.View;

import com.velterix.common.config.SessionManager;
import com.velterix.common.ui.base.BaseViewModel;

/**
 * Tutorial screen: a stored session skips it (the listener picks home or the default address
 * screen); otherwise the user chooses login, register or Facebook login.
 */
public class TutorialViewModel extends BaseViewModel<TutorialModel> {

    private final SessionManager sessionManager;

    /**
     * Assigned only by setListener, which must run before onCreate.
     */
    @NonNull
    protected Listener listener;

    public final ObservableBoolean loading = new ObservableBoolean(false);

    public TutorialViewModel(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void onCreate() {
        // A stored session means the user is logged in, so the screen asks the listener to check
        // the address instead of showing the choices; with no session, nothing happens.
        if (sessionManager.get() != null) {
            listener.onCheckUpdateAddress();
        }
    }

    public View.OnClickListener onClickLogin() {
        // Each handler reads listener when tapped, not when built, so a listener set later is
        // still used.
        return v -> listener.onGoToLogin();
    }

    public View.OnClickListener onClickRegister() {
        return v -> listener.onGoToRegister();
    }

    @Override
    public TutorialModel createModel() {
        return new TutorialModel();
    }

    public interface Listener {

        void onGoToHome();

        void onCheckUpdateAddress();

        void onGoToLogin();

        void onGoToRegister();

        void onLoginSocialFailed(Throwable error);
    }
}
