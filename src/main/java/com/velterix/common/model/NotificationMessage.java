/*
 * Parsed message holding a command string, a creation time and a nested Data payload with shipper
 * and shipment ids and content text. It is Serializable, so it can be stored or passed whole.
 */
package com.velterix.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationMessage extends Resp implements Serializable {

	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -3817701528064559280L;

	@SerializedName("timeCreate")
	public long timeCreate;
	@SerializedName("command")
	public String command;
    @Expose
    @SerializedName("data")
    private Data data;

    @Override
    public String toString() {
        return command + " at " + timeCreate;
    }

    public Data getData() {
        // Creates and keeps an empty Data when none was parsed, so callers never get null; its ids
        // are then 0 and content is null.
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
		private static final long serialVersionUID = 4697622106933278563L;
		@SerializedName("shipperId")
		public long shipperId;
		@SerializedName("shipmentId")
		public long shipmentId;
        @SerializedName("content")
        public String content;
	}
}
