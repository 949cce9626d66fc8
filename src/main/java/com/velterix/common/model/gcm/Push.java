/*
 * Describes a push message: a top-level command plus an optional Data payload that carries its own
 * command, a shipment id and text content. Gson maps the JSON keys named in @SerializedName onto
 * the fields, and the @Parcel annotations let Parceler wrap both classes for Parcel transport.
 */
package com.velterix.common.model.gcm;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.model.Command;

import org.parceler.Parcel;

@Parcel(analyze = Push.class, parcelsIndex = false)
public class Push {
    @SerializedName("command")
    public Command command;
    @SerializedName("data")
    public Data data;

    @Override
    public String toString() {
        return "Push{" +
                "command=" + command +
                ", data=" + data +
                '}';
    }

    @Parcel(analyze = Data.class, parcelsIndex = false)
    public static class Data {
        @SerializedName("command")
        public Command command;
        @SerializedName("content")
        public String content;
        @SerializedName("shipmentId")
        public long shipmentId;

        @Override
        public String toString() {
            return "Data{" +
                    "command=" + command +
                    ", content='" + content + '\'' +
                    ", shipmentId=" + shipmentId +
                    '}';
        }
    }
}
