/*
 * Moves a FeeOption through an Android Parcel as a Parceler ParcelWrapper. Writing goes
 * estimatedTime, the fees list, the carrier, fee and isCreateable, with each Fee and the Carrier
 * written inline by their own helpers. The Parcel constructor reads in that same order and builds
 * fresh FeeOption, Fee and Carrier objects. Each nullable object is preceded by a presence int, -1
 * for null and 1 otherwise, and the list by its size or -1.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FeeOption$$Parcelable implements Parcelable, ParcelWrapper<FeeOption> {

	private FeeOption feeOption$$0;

	public FeeOption$$Parcelable(FeeOption feeOption$$2) {
		feeOption$$0 = feeOption$$2;
	}

	@Override
	public void writeToParcel(Parcel out$$0, int flags) {
		// -1 stands for a null FeeOption and ends the payload; 1 means the full field sequence
		// follows.
		if (feeOption$$0 == null) {
			out$$0.writeInt(-1);
		} else {
			out$$0.writeInt(1);
			writecom_velterix_common_model_FeeOption(feeOption$$0, out$$0, flags);
		}
	}

	private void writecom_velterix_common_model_FeeOption(FeeOption feeOption$$1, Parcel out$$0, int flags) {
		out$$0.writeString(feeOption$$1.estimatedTime);
		// -1 marks a null list, while an empty list writes 0, so the reader can tell them apart.
		// Example: fees = [Fee(fee 20000, weight 500), null] writes 2, then 1, 20000, 500, then
		// -1.
		if (feeOption$$1.fees == null) {
			out$$0.writeInt(-1);
		} else {
			out$$0.writeInt(feeOption$$1.fees.size());
			for (Fee fee$$0 : feeOption$$1.fees) {
				// Null elements keep their place with their own -1 marker rather than being
				// dropped, so list size and positions survive.
				if (fee$$0 == null) {
					out$$0.writeInt(-1);
				} else {
					out$$0.writeInt(1);
					writecom_velterix_common_model_Fee(fee$$0, out$$0, flags);
				}
			}
		}
		if (feeOption$$1.carrier == null) {
			out$$0.writeInt(-1);
		} else {
			out$$0.writeInt(1);
			writecom_velterix_common_model_Carrier(feeOption$$1.carrier, out$$0, flags);
		}
		out$$0.writeLong(feeOption$$1.fee);
		// The boolean goes as an int, 1 for true and 0 for false.
		out$$0.writeInt(feeOption$$1.isCreateable ? 1 : 0);
	}

	/**
	 * This class writes and reads Fee with its own pair of methods;
	 * readcom_velterix_common_model_Fee below must keep the same fee-then-weight order.
	 */
	private void writecom_velterix_common_model_Fee(Fee fee$$2, Parcel out$$0, int flags) {
		out$$0.writeLong(fee$$2.fee);
		out$$0.writeLong(fee$$2.weight);
	}

	/**
	 * The five Carrier fields must be read back in this same order by
	 * readcom_velterix_common_model_Carrier.
	 */
	private void writecom_velterix_common_model_Carrier(Carrier carrier$$0, Parcel out$$0, int flags) {
		out$$0.writeString(carrier$$0.image);
		out$$0.writeString(carrier$$0.phone);
		out$$0.writeString(carrier$$0.fullName);
		out$$0.writeLong(carrier$$0.id);
		out$$0.writeString(carrier$$0.username);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public FeeOption getParcel() {
		return feeOption$$0;
	}

	public static final Creator$$11 CREATOR = new Creator$$11();

	public static final class Creator$$11 implements Creator<FeeOption$$Parcelable> {

		@Override
		public FeeOption$$Parcelable createFromParcel(Parcel in$$1) {
			return new FeeOption$$Parcelable(in$$1);
		}

		@Override
		public FeeOption$$Parcelable[] newArray(int size) {
			return new FeeOption$$Parcelable[size];
		}

	}

	public FeeOption$$Parcelable(Parcel in$$2) {
		// The leading int decides whether anything follows; -1 leaves the wrapped FeeOption null.
		if (in$$2.readInt() == -1) {
			feeOption$$0 = null;
		} else {
			feeOption$$0 = readcom_velterix_common_model_FeeOption(in$$2);
		}
	}

	private FeeOption readcom_velterix_common_model_FeeOption(Parcel in$$3) {
		FeeOption feeOption$$1 = new FeeOption();
		feeOption$$1.estimatedTime = in$$3.readString();
		int int$$0 = in$$3.readInt();
		List<Fee> list$$0 = null;
		// Any negative count gives a null list and zero gives an empty ArrayList; the count bounds
		// the loop, so it must equal the number of entries written.
		if (int$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new ArrayList<>();
			for (int int$$1 = 0, count$$0 = int$$0; int$$1 < count$$0; int$$1++) {
				Fee fee$$0 = null;
				if (in$$3.readInt() == -1) {
					fee$$0 = null;
				} else {
					fee$$0 = readcom_velterix_common_model_Fee(in$$3);
				}
				// Null entries are added too, which restores the original positions.
				list$$0.add(fee$$0);
			}
		}
		feeOption$$1.fees = list$$0;
		Carrier carrier$$1 = null;
		if (in$$3.readInt() == -1) {
			carrier$$1 = null;
		} else {
			carrier$$1 = readcom_velterix_common_model_Carrier(in$$3);
		}
		feeOption$$1.carrier = carrier$$1;
		feeOption$$1.fee = in$$3.readLong();
		// Only 1 reads as true; any other int becomes false.
		feeOption$$1.isCreateable = in$$3.readInt() == 1;
		return feeOption$$1;
	}

	private Fee readcom_velterix_common_model_Fee(Parcel in$$4) {
		Fee fee$$1 = new Fee();
		fee$$1.fee = in$$4.readLong();
		fee$$1.weight = in$$4.readLong();
		return fee$$1;
	}

	private Carrier readcom_velterix_common_model_Carrier(Parcel in$$5) {
		// Built with the no-arg constructor and filled by direct field access, so no setters run.
		Carrier carrier$$1 = new Carrier();
		carrier$$1.image = in$$5.readString();
		carrier$$1.phone = in$$5.readString();
		carrier$$1.fullName = in$$5.readString();
		carrier$$1.id = in$$5.readLong();
		carrier$$1.username = in$$5.readString();
		return carrier$$1;
	}

}
