// Stand-in for the Facebook SDK LoginManager: logging out forgets the current access token.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Clears only the token; the SDK also clears the profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
