/*
 * Lists the shipment lifecycle states, each with a numeric id from 1 to 7 and a string and an icon
 * resource for display. Icons can differ by viewer: getIconForShipper changes one state's icon,
 * while getIconForCustomer returns the shared one.
 */
package com.velterix.common.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.velterix.common.R;

public enum ShipmentStatus {
    NEW (1, R.string.status_new, R.drawable.ic_new),
    ASSIGNED (2, R.string.status_picking, R.drawable.ic_pickup),
    /**
     * PICKED_UP and TRANSITED share the in-transit text and icon; only the shipper icon tells them
     * apart.
     */
    PICKED_UP (3, R.string.status_intransit, R.drawable.ic_transit),
    DELIVERED (4, R.string.status_delivered, R.drawable.ic_delivery),
    RETURNED(5, R.string.status_returned, R.drawable.ic_return),
    TRANSITED(6, R.string.status_intransit, R.drawable.ic_transit),
    CANCELLED(7, R.string.status_cancelled, R.drawable.ic_cancel);

    private int id;
    @StringRes private int content;
    @DrawableRes int icon;

    ShipmentStatus(int id, @StringRes int content, @DrawableRes int icon) {
        this.id = id;
        this.content = content;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    @StringRes
    public int getContent() {
        return content;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    @DrawableRes
    public int getIconForShipper() {
        // A shipper sees TRANSITED with the delivery icon. Every other status, and every status
        // for customers, uses icon.
        if ( this == ShipmentStatus.TRANSITED ) return R.drawable.ic_delivery;
        return icon;
    }

    @DrawableRes
    public int getIconForCustomer() {
        return icon;
    }

    /**
     * True only for NEW, ASSIGNED and PICKED_UP; false for TRANSITED and for DELIVERED, RETURNED
     * and CANCELLED.
     */
    public boolean isTrackable() {
        return this == ShipmentStatus.NEW
                || this == ShipmentStatus.ASSIGNED
                || this == ShipmentStatus.PICKED_UP;
    }
}
