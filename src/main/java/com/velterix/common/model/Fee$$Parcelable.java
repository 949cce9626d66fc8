/*
 * Wraps a Fee so it can travel in an Android Parcel through Parceler's ParcelWrapper.
 * writeToParcel emits a presence int and then the two longs, and the Parcel constructor reads them
 * back in the same order to build a new Fee.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Fee$$Parcelable implements Parcelable, ParcelWrapper<Fee> {

	private Fee fee$$0;

	public Fee$$Parcelable(Fee fee$$2) {
		fee$$0 = fee$$2;
	}

	@Override
	public void writeToParcel(Parcel out$$0, int flags) {
		// -1 marks a null Fee and nothing more is written; 1 means the two longs follow, so a null
		// survives the round trip.
		if (fee$$0 == null) {
			out$$0.writeInt(-1);
		} else {
			out$$0.writeInt(1);
			writecom_velterix_common_model_Fee(fee$$0, out$$0, flags);
		}
	}

	/**
	 * Field order fee then weight must match readcom_velterix_common_model_Fee exactly, or values
	 * land in the wrong fields.
	 */
	private void writecom_velterix_common_model_Fee(Fee fee$$1, Parcel out$$0, int flags) {
		out$$0.writeLong(fee$$1.fee);
		out$$0.writeLong(fee$$1.weight);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Fee getParcel() {
		return fee$$0;
	}

	/**
	 * Android finds this static CREATOR by name when it rebuilds instances from a parcel.
	 */
	public static final Creator$$10 CREATOR = new Creator$$10();

	public static final class Creator$$10 implements Creator<Fee$$Parcelable> {

		@Override
		public Fee$$Parcelable createFromParcel(Parcel in$$1) {
			return new Fee$$Parcelable(in$$1);
		}

		@Override
		public Fee$$Parcelable[] newArray(int size) {
			return new Fee$$Parcelable[size];
		}

	}

	public Fee$$Parcelable(Parcel in$$2) {
		// The presence int written by writeToParcel is read first; only -1 yields null.
		if (in$$2.readInt() == -1) {
			fee$$0 = null;
		} else {
			fee$$0 = readcom_velterix_common_model_Fee(in$$2);
		}
	}

	private Fee readcom_velterix_common_model_Fee(Parcel in$$3) {
		Fee fee$$1 = new Fee();
		fee$$1.fee = in$$3.readLong();
		fee$$1.weight = in$$3.readLong();
		return fee$$1;
	}

}
