/*
 * Wraps one Address so Android can pass it through a Parcel. writeToParcel writes a presence flag
 * and then, for a non-null Address, every field in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads the flag and then the fields back in that same order into a new Address.
 * getParcel returns the wrapped Address to the caller.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for {@link com.velterix.common.model.Address}.
 */
public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<com.velterix.common.model.Address>
{

    /**
     * The wrapped Address, which may be null; only the constructors set it.
     */
    private com.velterix.common.model.Address address$$2;

    /**
     * Android looks up this public static field by name when unmarshalling, so it must keep the
     * name CREATOR.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$2 CREATOR = new Creator$$2();

    public Address$$Parcelable(Parcel parcel$$0) {
        com.velterix.common.model.Address address$$0;
        // -1 is the marker writeToParcel writes for a null Address; any other value means the
        // fields follow.
        if (parcel$$0 .readInt() == (-1)) {
            address$$0 = null;
        } else {
            address$$0 = readcom_velterix_common_model_Address(parcel$$0);
        }
        address$$2 = address$$0;
    }

    public Address$$Parcelable(com.velterix.common.model.Address address$$1) {
        address$$2 = address$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (address$$2 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writecom_velterix_common_model_Address(address$$2, parcel$$1, flags);
        }
    }

    /**
     * Builds a fresh Address with its no-argument constructor, so the -1 coordinate defaults are
     * overwritten by the stored values.
     */
    private com.velterix.common.model.Address readcom_velterix_common_model_Address(Parcel parcel$$2) {
        com.velterix.common.model.Address address$$4 = new com.velterix.common.model.Address();
        // Fields must be read in exactly the order writecom_velterix_common_model_Address writes
        // them. A mismatch shifts every later value.
        address$$4 .streetName = parcel$$2 .readString();
        address$$4 .lng = parcel$$2 .readDouble();
        address$$4 .formattedAddress = parcel$$2 .readString();
        address$$4 .streetNumber = parcel$$2 .readString();
        address$$4 .city = parcel$$2 .readString();
        address$$4 .phone = parcel$$2 .readString();
        address$$4 .district = parcel$$2 .readString();
        address$$4 .name = parcel$$2 .readString();
        address$$4 .placeId = parcel$$2 .readString();
        address$$4 .id = parcel$$2 .readLong();
        // The enum arrives as its constant name, and a null string means there is no type.
        // Enum.valueOf throws IllegalArgumentException for a name that is not an AddressType
        // constant; for example, "TO" gives AddressType.TO but "To" fails.
        java.lang.String string$$0 = parcel$$2 .readString();
        AddressType addressType$$0;
        if (string$$0 == null) {
            addressType$$0 = null;
        } else {
            addressType$$0 = Enum.valueOf(AddressType.class, string$$0);
        }
        address$$4 .type = addressType$$0;
        address$$4 .lat = parcel$$2 .readDouble();
        return address$$4;
    }

    private void writecom_velterix_common_model_Address(com.velterix.common.model.Address address$$3, Parcel parcel$$3, int flags$$0) {
        parcel$$3 .writeString(address$$3 .streetName);
        parcel$$3 .writeDouble(address$$3 .lng);
        parcel$$3 .writeString(address$$3 .formattedAddress);
        parcel$$3 .writeString(address$$3 .streetNumber);
        parcel$$3 .writeString(address$$3 .city);
        parcel$$3 .writeString(address$$3 .phone);
        parcel$$3 .writeString(address$$3 .district);
        parcel$$3 .writeString(address$$3 .name);
        parcel$$3 .writeString(address$$3 .placeId);
        parcel$$3 .writeLong(address$$3 .id);
        // type is written with name() so the reader can rebuild it with Enum.valueOf; a null type
        // is written as a null string.
        AddressType addressType$$1 = address$$3 .type;
        java.lang.String string$$1;
        if (addressType$$1 == null) {
            string$$1 = null;
        } else {
            string$$1 = addressType$$1 .name();
        }
        parcel$$3 .writeString(string$$1);
        parcel$$3 .writeDouble(address$$3 .lat);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return  0;
    }

    @Override
    public com.velterix.common.model.Address getParcel() {
        return address$$2;
    }

    public final static class Creator$$2
        implements Creator<Address$$Parcelable>
    {


        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Address$$Parcelable(parcel$$4);
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size] ;
        }

    }

}
