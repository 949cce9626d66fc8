/*
 * Base response model that gives every subclass creation and update timestamps plus a server
 * message, each bound to its JSON key through Gson. Both timestamps start as the local date-time
 * at which the object was constructed.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

import org.joda.time.LocalDateTime;

public class Resp extends BaseModel implements Serializable {

	private static final long serialVersionUID = 7188775599219478420L;

	@SerializedName("createdAt")
	LocalDateTime createdAt = new LocalDateTime();

	@SerializedName("updatedAt")
	LocalDateTime updatedAt = new LocalDateTime();

	@SerializedName("message")
	String message;

	public LocalDateTime getCreatedAt() {
		return this.createdAt;
	}

	public LocalDateTime getUpdatedAt() {
		return this.updatedAt;
	}

	public String getMessage() {
		return this.message;
	}

}
