/*
 * Stored record of one received notification, filled from a NotificationMessage by
 * updateFromPushHistoryModel, with its unread state kept as an int.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

public class PushHistory {

    @SerializedName("shipmentId")
    public long shipmentId;
    @SerializedName("shipperId")
    public long shipperId;
    @SerializedName("timeCreated")
    public long timeCreated;
    @SerializedName("command")
    public String command;
    @SerializedName("content")
    public String content;

    /**
     * 1 means unread and 0 read; new records start unread.
     */
    public int isUnread = 1;

    public boolean isUnread() {
        // Any non-zero value counts as unread, not just 1.
        return isUnread != 0;
    }

    public void setUnRead(boolean isUnread) {
        this.isUnread = isUnread ? 1 : 0;
    }

    /**
     * Copies every field except isUnread; getData() never returns null, so a message without data
     * leaves both ids at 0 and content null.
     */
    public void updateFromPushHistoryModel(NotificationMessage notification) {
        this.command = notification.command;
        this.shipperId = notification.getData().shipperId;
        this.shipmentId = notification.getData().shipmentId;
        this.timeCreated = notification.timeCreate;
        this.content = notification.getData().content;
    }
}
