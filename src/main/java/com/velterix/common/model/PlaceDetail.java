/*
 * Gson maps the JSON result object into placeDetailResult; beyond Resp the class adds only that
 * field with its getter and setter, and is Serializable.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaceDetail  extends Resp implements Serializable {

	private static final long serialVersionUID = 6989074940872143189L;
	@SerializedName("result")
	private PlaceDetailResult placeDetailResult;

	public PlaceDetailResult getPlaceDetailResult() {
		return placeDetailResult;
	}

	public void setPlaceDetailResult(PlaceDetailResult placeDetailResult) {
		this.placeDetailResult = placeDetailResult;
	}
}
