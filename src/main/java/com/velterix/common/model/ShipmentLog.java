/*
 * Holds a shipment log entry read from JSON via Gson, adding a behaviour code and a text content
 * to the fields it inherits from Resp. The behaviour is kept as the raw string and turned into a
 * ShipmentBehaviour only when read; each constant carries a string and an icon resource for
 * display.
 */
package com.velterix.common.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.NotNull;
import com.velterix.common.R;

public class ShipmentLog
        extends Resp {

    @SerializedName("behaviour")
    private String behaviour;

    /**
     * Enum.valueOf needs an exact, case-sensitive name. A null or unknown string such as
     * "shipment_new" throws, and the catch maps it to NONE, so the result is never null.
     */
    @NotNull
    public ShipmentBehaviour getBehaviour() {
        try {
            return ShipmentBehaviour.valueOf(behaviour);
        } catch (Exception e) {
            return ShipmentBehaviour.NONE;
        }
    }

    public void setBehaviour(String behaviour) {
        this.behaviour = behaviour;
    }

    @SerializedName("content")
    private String content;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Constant names must match the JSON behaviour strings exactly for getBehaviour to find them.
     */
    public enum ShipmentBehaviour {
        NONE(0, 0),
        SHIPMENT_NEW(R.string.shb_new, R.drawable.ic_new),
        SHIPMENT_ASSIGN(R.string.shb_assign, R.drawable.velterix_confirm_checked),
        SHIPMENT_UNASSIGN(0, 0),
        SHIPMENT_PICKUP(R.string.shb_pickup, R.drawable.ic_pickup),
        SHIPMENT_DELIVERED(R.string.shb_deliver, R.drawable.ic_delivery),
        SHIPMENT_RETURNED(R.string.shb_returned, R.drawable.ic_return),
        SHIPMENT_TRANSFER(0, 0),
        SHIPMENT_CANCEL(R.string.shb_cancel, R.drawable.ic_cancel);

        @StringRes
        private final int status;
        @DrawableRes
        private final int icon;

        ShipmentBehaviour(@StringRes int status, @DrawableRes int icon) {
            this.status = status;
            this.icon = icon;
        }

        @StringRes
        public int getStatus() {
            return status;
        }

        @DrawableRes
        public int getIcon() {
            return icon;
        }

        /**
         * NONE, SHIPMENT_UNASSIGN and SHIPMENT_TRANSFER carry 0 for both resources, so they return
         * false. The NONE check keeps NONE invalid even if it is later given real resources.
         */
        public boolean isValid() {
            return status > 0
                    && icon > 0
                    && this != NONE;
        }

    }

}
