/*
 * Builds the body of a change password request from the current and the new password, storing both
 * as given without checks.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordParam {
    @SerializedName("currentPassword")
    private String currentPassword;
    @SerializedName("newPassword")
    private String newPassword;

    public ChangePasswordParam(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
