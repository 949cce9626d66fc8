/*
 * Request body carrying a single boolean, serialized under the key notification.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class UpdateNotificationParam {

    @SerializedName("notification")
    private boolean notification;

    public UpdateNotificationParam(boolean notification) {
        this.notification = notification;
    }

    public boolean isNotification() {
        return notification;
    }
}
