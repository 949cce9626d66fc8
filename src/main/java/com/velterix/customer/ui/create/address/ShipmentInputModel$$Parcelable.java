/*
 * Packs a ShipmentInputModel into an Android Parcel and rebuilds it from one, so the model can
 * pass through Parcelable-based APIs behind Parceler's wrapper interface. Writing starts at
 * writeToParcel and goes down into the FeeOption, its Fee list and its Carrier, then into both
 * Addresses. Reading follows the same path from the Parcel constructor. Fields of the common model
 * classes are reached through their PackageHelper accessors. Each nullable object is preceded by
 * an int marker, -1 for null and 1 for present, and each read method must consume values in
 * exactly the order its write method produced them.
 */
package com.velterix.customer.ui.create.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.velterix.common.model.Address;
import com.velterix.common.model.Address$$PackageHelper;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.Carrier;
import com.velterix.common.model.Carrier$$PackageHelper;
import com.velterix.common.model.Fee;
import com.velterix.common.model.Fee$$PackageHelper;
import com.velterix.common.model.FeeOption;
import com.velterix.common.model.FeeOption$$PackageHelper;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ShipmentInputModel$$Parcelable implements Parcelable, ParcelWrapper<ShipmentInputModel> {

    /**
     * The wrapped model may be null, and writeToParcel then encodes it as a single -1 marker with
     * nothing after it.
     */
    private ShipmentInputModel shipmentInputModel;

    public ShipmentInputModel$$Parcelable(ShipmentInputModel shipmentInputModel) {
        this.shipmentInputModel = shipmentInputModel;
    }

    /**
     * Returns the wrapped instance itself, as ParcelWrapper requires, so Parceler can unwrap the
     * value after it has crossed a Parcel.
     */
    @Override
    public ShipmentInputModel getParcel() {
        return shipmentInputModel;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * name and its modifiers must stay as they are.
     */
    public static final Creator$$1 CREATOR = new Creator$$1();

    public ShipmentInputModel$$Parcelable(Parcel parcel) {
        // Reads the marker written by writeToParcel. Only -1 means null, and any other value is
        // taken to mean that a model follows.
        shipmentInputModel = parcel.readInt() == -1 ? null : readcom_velterix_customer_ui_create_address_ShipmentInputModel(parcel);
    }

    private ShipmentInputModel readcom_velterix_customer_ui_create_address_ShipmentInputModel(Parcel parcel) {
        ShipmentInputModel shipmentInputModel = new ShipmentInputModel();
        // Fields are read in the order the model writer emits them: fee option, then sender
        // address, then receiver address. Both addresses use the same reader, so only their
        // position in the stream keeps them apart.
        shipmentInputModel.feeOption = parcel.readInt() == -1 ? null : readcom_velterix_common_model_FeeOption(parcel);
        shipmentInputModel.addressFrom = parcel.readInt() == -1 ? null : readcom_velterix_common_model_Address(parcel);
        shipmentInputModel.addressTo = parcel.readInt() == -1 ? null : readcom_velterix_common_model_Address(parcel);
        return shipmentInputModel;
    }

    private FeeOption readcom_velterix_common_model_FeeOption(Parcel parcel) {
        FeeOption feeOption = new FeeOption();
        FeeOption$$PackageHelper.accessFeeOption$FS$estimatedTime(feeOption, parcel.readString());
        int int$FS$fees = parcel.readInt();
        // A count of -1 restores a null list, while 0 gives an empty list. For two fees the stream
        // holds 2, then for each fee a marker and two longs, which is 1 + 2×(1 + 2) = 7 values.
        ArrayList<Fee> list$FS$fees = int$FS$fees < 0 ? null : new ArrayList<Fee>();
        // The list is attached to the option before it is filled. The loop below adds to that same
        // reference, so the option ends up holding every entry.
        FeeOption$$PackageHelper.accessFeeOption$FS$fees(feeOption, list$FS$fees);
        if (int$FS$fees >= 0) {
            for (int i = 0; i < int$FS$fees; i++) {
                Fee fees$FS$$i;
                // A -1 marker yields a null element, so null entries keep their positions in the
                // list across the round trip.
                fees$FS$$i = parcel.readInt()==-1 ? null : readcom_velterix_common_model_Fee(parcel);
                list$FS$fees.add(fees$FS$$i);
            }
        }
        // The carrier comes after the fee list and before the fee amount and flag, which is the
        // order the writer uses.
        FeeOption$$PackageHelper.accessFeeOption$FS$carrier(feeOption, parcel.readInt() == -1 ? null : readcom_velterix_common_model_Carrier(parcel));
        FeeOption$$PackageHelper.accessFeeOption$FS$fee(feeOption, parcel.readLong());
        // The flag travels as an int, and only 1 reads as true, so any other value becomes false.
        FeeOption$$PackageHelper.accessFeeOption$FS$isCreateable(feeOption, parcel.readInt()==1);
        return feeOption;
    }

    /**
     * A Fee is two longs, fee then weight, matching writecom_velterix_common_model_Fee.
     */
    private Fee readcom_velterix_common_model_Fee(Parcel parcel) {
        Fee fee = new Fee();
        Fee$$PackageHelper.accessFee$FS$fee(fee, parcel.readLong());
        Fee$$PackageHelper.accessFee$FS$weight(fee, parcel.readLong());
        return fee;
    }

    /**
     * This must read image, phone, fullName, id, username, the same order
     * writecom_velterix_common_model_Carrier writes them.
     */
    private Carrier readcom_velterix_common_model_Carrier(Parcel parcel) {
        Carrier carrier = new Carrier();
        Carrier$$PackageHelper.accessCarrier$FS$image(carrier, parcel.readString());
        Carrier$$PackageHelper.accessCarrier$FS$phone(carrier, parcel.readString());
        Carrier$$PackageHelper.accessCarrier$FS$fullName(carrier, parcel.readString());
        Carrier$$PackageHelper.accessCarrier$FS$id(carrier, parcel.readLong());
        Carrier$$PackageHelper.accessCarrier$FS$username(carrier, parcel.readString());
        return carrier;
    }

    /**
     * This read order must match writecom_velterix_common_model_Address field for field. For
     * example, lng is the second value written, so it must be the second value read. Swapping two
     * lines here or there corrupts every field that follows.
     */
    private Address readcom_velterix_common_model_Address(Parcel parcel) {
        Address address = new Address();
        Address$$PackageHelper.accessAddress$FS$streetName(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$lng(address, parcel.readDouble());
        Address$$PackageHelper.accessAddress$FS$formattedAddress(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$streetNumber(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$city(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$phone(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$district(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$name(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$placeId(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$id(address, parcel.readLong());
        String enumName$FS$type = parcel.readString();
        // The enum is stored by its constant name, and a null name restores null. Enum.valueOf
        // throws IllegalArgumentException if the name is not a constant of AddressType, for
        // example after a constant is renamed between writing and reading.
        Address$$PackageHelper.accessAddress$FS$type(address, enumName$FS$type == null ? null : Enum.valueOf(AddressType.class, enumName$FS$type));
        Address$$PackageHelper.accessAddress$FS$lat(address, parcel.readDouble());
        return address;
    }

    /**
     * Writes the null marker first so the Parcel constructor can tell a null model from a present
     * one before it reads any field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (shipmentInputModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_velterix_customer_ui_create_address_ShipmentInputModel(shipmentInputModel, parcel, flags);
        }
    }

    private void writecom_velterix_customer_ui_create_address_ShipmentInputModel(ShipmentInputModel shipmentInputModel, Parcel parcel, int flags) {
        // Each field gets its own presence marker, and the order of these three blocks fixes the
        // order the reader must follow.
        if (shipmentInputModel.feeOption == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_velterix_common_model_FeeOption(shipmentInputModel.feeOption, parcel, flags);
        }
        if (shipmentInputModel.addressFrom == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_velterix_common_model_Address(shipmentInputModel.addressFrom, parcel, flags);
        }
        if (shipmentInputModel.addressTo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_velterix_common_model_Address(shipmentInputModel.addressTo, parcel, flags);
        }
    }

    private void writecom_velterix_common_model_FeeOption(FeeOption feeOption, Parcel parcel, int flags) {
        parcel.writeString(FeeOption$$PackageHelper.accessFeeOption$FG$estimatedTime(feeOption));
        if (FeeOption$$PackageHelper.accessFeeOption$FG$fees(feeOption) == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes ahead of the items so the reader knows how many entries to consume. A
            // null list writes -1 and no items.
            parcel.writeInt(FeeOption$$PackageHelper.accessFeeOption$FG$fees(feeOption).size());
            for (Fee fees$FG$$item : FeeOption$$PackageHelper.accessFeeOption$FG$fees(feeOption)) {
                if (fees$FG$$item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_velterix_common_model_Fee(fees$FG$$item, parcel, flags);
                }
            }
        }
        if (FeeOption$$PackageHelper.accessFeeOption$FG$carrier(feeOption) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_velterix_common_model_Carrier(FeeOption$$PackageHelper.accessFeeOption$FG$carrier(feeOption), parcel, flags);
        }
        parcel.writeLong(FeeOption$$PackageHelper.accessFeeOption$FG$fee(feeOption));
        // The boolean becomes 1 or 0, which matches the == 1 check in the reader.
        parcel.writeInt(FeeOption$$PackageHelper.accessFeeOption$FG$isCreateable(feeOption) ? 1 : 0);
    }

    private void writecom_velterix_common_model_Fee(Fee fee, Parcel parcel, int flags) {
        parcel.writeLong(Fee$$PackageHelper.accessFee$FG$fee(fee));
        parcel.writeLong(Fee$$PackageHelper.accessFee$FG$weight(fee));
    }

    /**
     * Strings go straight to writeString with no presence marker, because Parcel records null
     * strings itself. The reader relies on this by calling readString for each of them.
     */
    private void writecom_velterix_common_model_Carrier(Carrier carrier, Parcel parcel, int flags) {
        parcel.writeString(Carrier$$PackageHelper.accessCarrier$FG$image(carrier));
        parcel.writeString(Carrier$$PackageHelper.accessCarrier$FG$phone(carrier));
        parcel.writeString(Carrier$$PackageHelper.accessCarrier$FG$fullName(carrier));
        parcel.writeLong(Carrier$$PackageHelper.accessCarrier$FG$id(carrier));
        parcel.writeString(Carrier$$PackageHelper.accessCarrier$FG$username(carrier));
    }

    private void writecom_velterix_common_model_Address(Address address, Parcel parcel, int flags) {
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$streetName(address));
        parcel.writeDouble(Address$$PackageHelper.accessAddress$FG$lng(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$formattedAddress(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$streetNumber(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$city(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$phone(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$district(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$name(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$placeId(address));
        parcel.writeLong(Address$$PackageHelper.accessAddress$FG$id(address));
        AddressType type$$item = Address$$PackageHelper.accessAddress$FG$type(address);
        // Only the constant name is stored, so the reader can rebuild the value with Enum.valueOf.
        // A null type is passed through as a null string.
        parcel.writeString(type$$item == null ? null : type$$item.name());
        parcel.writeDouble(Address$$PackageHelper.accessAddress$FG$lat(address));
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android calls this to rebuild the wrapper. createFromParcel hands all reading to the Parcel
     * constructor.
     */
    public static final class Creator$$1 implements Parcelable.Creator<ShipmentInputModel$$Parcelable> {
        @Override
        public ShipmentInputModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ShipmentInputModel$$Parcelable(parcel);
        }

        @Override
        public ShipmentInputModel$$Parcelable[] newArray(int size) {
            // Allocates an empty array of the requested size for the platform to fill.
            return new ShipmentInputModel$$Parcelable[size];
        }
    }
}
