/*
 * Holds a rating: speed, friendly, profession and average scores as floats, an id, and creation
 * and update times as longs, all read by Gson from matching JSON keys. It is Java Serializable and
 * is also parceled through Rate$$Parcelable, which reads and writes its package-private fields
 * directly.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel(parcelsIndex = false)
public class Rate extends Resp implements Serializable {
	/**
	 * Changing this value stops previously serialized Rate objects from deserializing.
	 */
	private static final long serialVersionUID = 1219144348672134511L;

	@SerializedName("rateId")
	long rateId;
	@SerializedName("speed")
	float speed;
	@SerializedName("friendly")
	float friendly;
	@SerializedName("profession")
	float profession;
	/**
	 * average is stored as received; nothing here computes it from the other three scores.
	 */
	@SerializedName("average")
	float average;

	/**
	 * Raw long timestamps, kept apart from the createdAt and updatedAt values that the parcel also
	 * carries.
	 */
	@SerializedName("timeCreated")
	long timeCreated;
	
	@SerializedName("timeUpdated")
	long timeUpdated;
	
	public long getTimeCreated() {
		return timeCreated;
	}

	public void setTimeCreated(long timeCreated) {
		this.timeCreated = timeCreated;
	}

	public long getTimeUpdated() {
		return timeUpdated;
	}

	public void setTimeUpdated(long timeUpdated) {
		this.timeUpdated = timeUpdated;
	}

	public long getRateId() {
		return rateId;
	}

	public void setRateId(long rateId) {
		this.rateId = rateId;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getFriendly() {
		return friendly;
	}

	public void setFriendly(float friendly) {
		this.friendly = friendly;
	}

	public float getProfession() {
		return profession;
	}

	public void setProfession(float profession) {
		this.profession = profession;
	}

	public float getAverage() {
		return average;
	}

	public void setAverage(float average) {
		this.average = average;
	}

}
