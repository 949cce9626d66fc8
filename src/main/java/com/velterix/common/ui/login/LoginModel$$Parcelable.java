/*
 * Wraps a LoginModel so it can travel in an Android Parcel and be read back through getParcel.
 * writeToParcel writes a presence marker and then the two fields. The Parcel constructor, reached
 * through CREATOR, reads them back in the same order and rebuilds the model with its two-argument
 * constructor.
 */
package com.velterix.common.ui.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.velterix.common.databinding.ObservableString;

import org.parceler.ParcelWrapper;

public class LoginModel$$Parcelable
implements Parcelable, ParcelWrapper<com.velterix.common.ui.login.LoginModel> {

	private com.velterix.common.ui.login.LoginModel loginModel;

	public LoginModel$$Parcelable(com.velterix.common.ui.login.LoginModel loginModel) {
		this.loginModel = loginModel;
	}

	@SuppressWarnings("unused")
	public static final Creator$$19 CREATOR = new Creator$$19();

	@SuppressWarnings("unused")
	public LoginModel$$Parcelable(Parcel parcel) {
		com.velterix.common.ui.login.LoginModel loginModel;
		// -1 marks a null model; any other marker value means the username and password follow.
		if(parcel.readInt() == -1) {
			loginModel = null;
		} else {
			loginModel = readLoginModel(parcel);
		}
		LoginModel$$Parcelable.this.loginModel = loginModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if(loginModel == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeLoginModel(loginModel, parcel, flags);
		}
	}

	/**
	 * Must read in the same order writeLoginModel writes, username first and then password;
	 * swapping one side would put the password into the username field.
	 */
	private com.velterix.common.ui.login.LoginModel readLoginModel(Parcel parcel) {
		ObservableString username = (ObservableString) parcel.readSerializable();
		ObservableString password = (ObservableString) parcel.readSerializable();
		LoginModel loginModel = new LoginModel(username, password);
		return loginModel;
	}

	private void writeLoginModel(com.velterix.common.ui.login.LoginModel loginModel, Parcel parcel, int flags) {
		parcel.writeSerializable(loginModel.getUsername());
		parcel.writeSerializable(loginModel.getPassword());
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, hence 0.
		return 0;
	}

	@Override
	public com.velterix.common.ui.login.LoginModel getParcel() {
		return loginModel;
	}

	public static final class Creator$$19 implements Parcelable.Creator<LoginModel$$Parcelable> {
		@Override
		public LoginModel$$Parcelable createFromParcel(Parcel parcel) {
			return new LoginModel$$Parcelable(parcel);
		}

		@Override
		public LoginModel$$Parcelable[] newArray(int i) {
			return new LoginModel$$Parcelable[i];
		}
	}

}
