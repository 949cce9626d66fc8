/*
 * Lets Parceler move an InputAddressModel through an Android Parcel. writeToParcel writes an int
 * marker, then each field in a fixed order. The Parcel constructor reads the marker and rebuilds
 * the model field by field in that same order. Android builds instances through CREATOR, and
 * getParcel hands back the wrapped model, which may be null.
 */
package com.velterix.customer.ui.create.address.input.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.velterix.common.databinding.ObservableString;

import org.parceler.ParcelWrapper;

public class InputAddressModel$$Parcelable implements Parcelable, ParcelWrapper<com.velterix.customer.ui.create.address.input.address.InputAddressModel> {

    private InputAddressModel inputAddressModel$$0;

    public InputAddressModel$$Parcelable(Parcel parcel$$3) {
        com.velterix.customer.ui.create.address.input.address.InputAddressModel inputAddressModel$$3;
        // -1 marks a null model
        if (parcel$$3.readInt() == -1) {
            inputAddressModel$$3 = null;
        } else {
            // Any marker other than -1 means field data follows; writeToParcel writes 1 in that
            // case.
            inputAddressModel$$3 = readInputAddressModel(parcel$$3);
        }
        inputAddressModel$$0 = inputAddressModel$$3;
    }

    public InputAddressModel$$Parcelable(com.velterix.customer.ui.create.address.input.address.InputAddressModel inputAddressModel$$2) {
        inputAddressModel$$0 = inputAddressModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (inputAddressModel$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeInputAddressModel(inputAddressModel$$0, parcel$$0, flags);
        }
    }

    /**
     * Fields are read in exactly the write order: streetName, eta, lng, streetNumber, city, phone,
     * district, name, lat. Changing this method without changing writeInputAddressModel shifts
     * every later field, which breaks the casts or misreads the doubles.
     */
    private com.velterix.customer.ui.create.address.input.address.InputAddressModel readInputAddressModel(Parcel parcel$$2) {
        // The no-arg constructor creates fresh ObservableStrings, and the reads below replace
        // every one of them.
        com.velterix.customer.ui.create.address.input.address.InputAddressModel inputAddressModel$$1 = new com.velterix.customer.ui.create.address.input.address.InputAddressModel();
        // ObservableString goes through Java serialization, so it must stay Serializable, and a
        // field written as null comes back as null, not as an empty ObservableString.
        inputAddressModel$$1.streetName = (ObservableString)
                parcel$$2.readSerializable();
        inputAddressModel$$1.eta = (ObservableString)
                parcel$$2.readSerializable();
        inputAddressModel$$1.lng = parcel$$2.readDouble();
        inputAddressModel$$1.streetNumber = (ObservableString)
                parcel$$2.readSerializable();
        inputAddressModel$$1.city = (ObservableString)
                parcel$$2.readSerializable();
        inputAddressModel$$1.phone = (ObservableString)
                parcel$$2.readSerializable();
        inputAddressModel$$1.district = (ObservableString)
                parcel$$2.readSerializable();
        inputAddressModel$$1.name = (ObservableString)
                parcel$$2.readSerializable();
        inputAddressModel$$1.lat = parcel$$2.readDouble();
        return inputAddressModel$$1;
    }

    private void writeInputAddressModel(com.velterix.customer.ui.create.address.input.address.InputAddressModel inputAddressModel$$1, Parcel parcel$$0, int flags) {
        parcel$$0.writeSerializable(inputAddressModel$$1.streetName);
        parcel$$0.writeSerializable(inputAddressModel$$1.eta);
        parcel$$0.writeDouble(inputAddressModel$$1.lng);
        parcel$$0.writeSerializable(inputAddressModel$$1.streetNumber);
        parcel$$0.writeSerializable(inputAddressModel$$1.city);
        parcel$$0.writeSerializable(inputAddressModel$$1.phone);
        parcel$$0.writeSerializable(inputAddressModel$$1.district);
        parcel$$0.writeSerializable(inputAddressModel$$1.name);
        parcel$$0.writeDouble(inputAddressModel$$1.lat);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public com.velterix.customer.ui.create.address.input.address.InputAddressModel getParcel() {
        return inputAddressModel$$0;
    }

    /**
     * Android looks up a public static field named exactly CREATOR when it unparcels this type.
     */
    public static final Creator$$0 CREATOR = new Creator$$0();
    public static final class Creator$$0 implements Creator<InputAddressModel$$Parcelable> {


        @Override
        public InputAddressModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new InputAddressModel$$Parcelable(parcel$$1);
        }

        @Override
        public InputAddressModel$$Parcelable[] newArray(int size) {
            return new InputAddressModel$$Parcelable[size];
        }
    }
}
