/*
 * Response model whose results are a list of geometry wrappers bound to the JSON key "results". It
 * keeps the inherited timestamps and message from Resp.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchPositionResult extends Resp implements Serializable {

	private static final long serialVersionUID = 7058682783670665452L;
	
	@SerializedName("results")
	private List<Geometry.Wrapper> geometries = new ArrayList<Geometry.Wrapper>();

	public List<Geometry.Wrapper> getGeometries() {
		return geometries;
	}

	public void setGeometries(List<Geometry.Wrapper> geometries) {
		this.geometries = geometries;
	}
}
