/*
 * Wraps a RegisterModel so it can be written to and read back from an Android Parcel, with
 * getParcel returning the wrapped model. The layout is an int marker, -1 for null and 1 otherwise,
 * followed by username and password as Serializable objects. CREATOR rebuilds the wrapper from
 * that layout through the Parcel constructor.
 */
package com.velterix.common.ui.register;

import android.os.Parcel;
import android.os.Parcelable;

import com.velterix.common.databinding.ObservableString;

import org.parceler.ParcelWrapper;

public class RegisterModel$$Parcelable
implements Parcelable, ParcelWrapper<com.velterix.common.ui.register.RegisterModel> {

	private com.velterix.common.ui.register.RegisterModel registerModel;

	public RegisterModel$$Parcelable(com.velterix.common.ui.register.RegisterModel registerModel) {
		this.registerModel = registerModel;
	}

	@SuppressWarnings("unused")
	public static final Creator$$20 CREATOR = new Creator$$20();

	@SuppressWarnings("unused")
	public RegisterModel$$Parcelable(Parcel parcel) {
		com.velterix.common.ui.register.RegisterModel registerModel;
		if(parcel.readInt() == -1) {
			registerModel = null;
		} else {
			registerModel = readRegisterModel(parcel);
		}
		// A null marker leaves the wrapped model null, so getParcel returns null rather than a
		// model with empty fields.
		RegisterModel$$Parcelable.this.registerModel = registerModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if(registerModel == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeRegisterModel(registerModel, parcel, flags);
		}
	}

	/**
	 * The read order mirrors writeRegisterModel; changing one without the other would swap
	 * username and password.
	 */
	private com.velterix.common.ui.register.RegisterModel readRegisterModel(Parcel parcel) {
		ObservableString username = (ObservableString) parcel.readSerializable();
		ObservableString password = (ObservableString) parcel.readSerializable();
		RegisterModel registerModel = new RegisterModel(username, password);
		return registerModel;
	}

	private void writeRegisterModel(com.velterix.common.ui.register.RegisterModel registerModel, Parcel parcel, int flags) {
		parcel.writeSerializable(registerModel.getUsername());
		parcel.writeSerializable(registerModel.getPassword());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.velterix.common.ui.register.RegisterModel getParcel() {
		return registerModel;
	}

	/**
	 * Android finds this Parcelable.Creator through the CREATOR field and uses it to rebuild
	 * single wrappers and arrays of them.
	 */
	public static final class Creator$$20 implements Parcelable.Creator<RegisterModel$$Parcelable> {
		@Override
		public RegisterModel$$Parcelable createFromParcel(Parcel parcel) {
			return new RegisterModel$$Parcelable(parcel);
		}

		@Override
		public RegisterModel$$Parcelable[] newArray(int i) {
			return new RegisterModel$$Parcelable[i];
		}
	}

}
