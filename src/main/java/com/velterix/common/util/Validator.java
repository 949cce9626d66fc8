/*
 * Validates login input against two fixed patterns; matches() must cover the whole string, so
 * usernames need 6–25 ASCII letters or digits and passwords 6–8 digits.
 */
package com.velterix.common.util;

import android.text.TextUtils;

public class Validator {

    public static final String REG_USERNAME = "[a-zA-Z0-9]{6,25}";
    public static final String REG_PASSWORD = "[0-9]{6,8}";

    private Validator() {
        // No-op
    }

    public static boolean isValidUsername(String username) {
        // Null or empty input is rejected before any regex runs.
        return TextUtils.isEmpty(username) ? false : username.matches(REG_USERNAME);
    }

    public static boolean isValidPassword(String password) {
        return TextUtils.isEmpty(password) ? false : password.matches(REG_PASSWORD);
    }

    public static boolean isValid(String username, String password) {
        return isValidUsername(username) && isValidPassword(password);
    }
}
