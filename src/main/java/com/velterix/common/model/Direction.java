/*
 * A route mapped by Gson from the JSON keys bounds, overview_polyline and legs. Its getters create
 * and store empty objects when a field is null, so they never return null.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Direction implements Serializable {

	private static final long serialVersionUID = 48406893244149157L;

	@SerializedName("bounds")
	Area bounds;
	@SerializedName("overview_polyline")
	Polyline overviewPolyline;
	@SerializedName("legs")
	List<Leg> legs;

	/**
	 * Adds up each leg's distance value; for example, legs of 1200 and 800 give 2000. A null or
	 * empty list returns 0 and, unlike getLegs, creates no list.
	 */
	public long getLength() {
		long value = 0;

		if (legs != null && !legs.isEmpty()) {

			for (Leg l : legs) {
				value += l.getDistance().getValue();
			}
		}

		return value;
	}

	/**
	 * Creates and keeps an empty Area on first access, so later calls return that same instance.
	 */
	public Area getBounds() {
		if (bounds == null) {
			bounds = new Area();
		}

		return bounds;
	}

	public void setBounds(Area bounds) {
		this.bounds = bounds;
	}

	public Polyline getOverviewPolyline() {
		if (overviewPolyline == null) {
			overviewPolyline = new Polyline();
		}

		return overviewPolyline;
	}

	public void setOverviewPolyline(Polyline overviewPolyline) {
		this.overviewPolyline = overviewPolyline;
	}

	public List<Leg> getLegs() {
		if (legs == null) {
			legs = new ArrayList<>();
		}

		return legs;
	}

	public void setLegs(List<Leg> legs) {
		this.legs = legs;
	}

}
