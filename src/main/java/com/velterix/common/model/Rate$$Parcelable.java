/*
 * Carries a Rate through an Android Parcel as a Parceler ParcelWrapper. writeToParcel sends a
 * presence int and then ten values, and the Parcel constructor reads them back in the same order
 * into a new Rate. getParcel hands back the wrapped object, null included.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDateTime;
import org.parceler.ParcelWrapper;

public class Rate$$Parcelable implements Parcelable, ParcelWrapper<Rate> {

	private Rate rate$$0;

	public Rate$$Parcelable(Rate rate$$2) {
		rate$$0 = rate$$2;
	}

	@Override
	public void writeToParcel(Parcel out$$0, int flags) {
		// -1 marks a null Rate and nothing else is written; 1 means the ten fields follow.
		if (rate$$0 == null) {
			out$$0.writeInt(-1);
		} else {
			out$$0.writeInt(1);
			writecom_velterix_common_model_Rate(rate$$0, out$$0, flags);
		}
	}

	/**
	 * Write order must match readcom_velterix_common_model_Rate field for field; the floats and
	 * longs carry no tags, so a swap silently mixes values.
	 */
	private void writecom_velterix_common_model_Rate(Rate rate$$1, Parcel out$$0, int flags) {
		out$$0.writeFloat(rate$$1.profession);
		out$$0.writeFloat(rate$$1.average);
		out$$0.writeFloat(rate$$1.friendly);
		out$$0.writeLong(rate$$1.timeUpdated);
		out$$0.writeLong(rate$$1.timeCreated);
		out$$0.writeLong(rate$$1.rateId);
		out$$0.writeFloat(rate$$1.speed);
		// createdAt and updatedAt go through Java serialization, and the reader casts each back to
		// LocalDateTime, so any other type stored there fails with a ClassCastException on read.
		out$$0.writeSerializable(rate$$1.createdAt);
		out$$0.writeString(rate$$1.message);
		out$$0.writeSerializable(rate$$1.updatedAt);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Rate getParcel() {
		return rate$$0;
	}

	/**
	 * Android looks up this static CREATOR by name when it rebuilds instances from a parcel.
	 */
	public static final Creator$$14 CREATOR = new Creator$$14();

	public static final class Creator$$14 implements Creator<Rate$$Parcelable> {

		@Override
		public Rate$$Parcelable createFromParcel(Parcel in$$1) {
			return new Rate$$Parcelable(in$$1);
		}

		@Override
		public Rate$$Parcelable[] newArray(int size) {
			return new Rate$$Parcelable[size];
		}

	}

	public Rate$$Parcelable(Parcel in$$2) {
		if (in$$2.readInt() == -1) {
			rate$$0 = null;
		} else {
			rate$$0 = readcom_velterix_common_model_Rate(in$$2);
		}
	}

	private Rate readcom_velterix_common_model_Rate(Parcel in$$3) {
		// Starts from a blank Rate made by the no-arg constructor and fills fields straight from
		// the parcel, so no setters run.
		Rate rate$$1 = new Rate();
		rate$$1.profession = in$$3.readFloat();
		rate$$1.average = in$$3.readFloat();
		rate$$1.friendly = in$$3.readFloat();
		rate$$1.timeUpdated = in$$3.readLong();
		rate$$1.timeCreated = in$$3.readLong();
		rate$$1.rateId = in$$3.readLong();
		rate$$1.speed = in$$3.readFloat();
		rate$$1.createdAt = (LocalDateTime) in$$3.readSerializable();
		rate$$1.message = in$$3.readString();
		rate$$1.updatedAt = (LocalDateTime) in$$3.readSerializable();
		return rate$$1;
	}

}
