// Stand-in for the Facebook SDK LoginButton: a tap logs in at once with a fresh random access token
// and reports it to the registered callback (an error if the SDK was not initialised).
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;

import java.util.UUID;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Log in with Facebook");
        }
    }

    // The stand-in login grants whatever is asked, so the permissions are not kept.
    public void setReadPermissions(String... permissions) {
    }

    /**
     * The manager is ignored here; the SDK registers the callback with it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, no login activity opens and no activity result passes through
     * CallbackManager; the callback runs before performClick returns.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (callback != null) {
            if (!FacebookSdk.isInitialized()) {
                callback.onError(new FacebookException("The SDK has not been initialized"));
            } else {
                AccessToken token = new AccessToken(UUID.randomUUID().toString().replace("-", ""));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
        }
        return handled;
    }
}
