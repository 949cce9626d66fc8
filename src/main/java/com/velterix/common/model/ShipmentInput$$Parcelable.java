/*
 * Marshals a ShipmentInput, with its nested FeeOption, Fee, Carrier and Address objects, to and
 * from an Android Parcel. Writing runs writeToParcel, then writeShipmentInput, then the nested
 * write helpers, and reading mirrors this through the Parcel constructor and the read helpers.
 * Every nullable object is preceded by an int marker: -1 for null and 1 otherwise. Lists are
 * prefixed by their size, or by -1 for null. Each read helper must consume values in exactly the
 * order its matching write helper produced them, or every later value is misread.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class ShipmentInput$$Parcelable
    implements Parcelable, ParcelWrapper<com.velterix.common.model.ShipmentInput>
{

  /**
   * The wrapped instance, which may be null; a null is encoded as a single -1 marker.
   */
  private com.velterix.common.model.ShipmentInput shipmentInput$$0;
  @SuppressWarnings("UnusedDeclaration")
  public final static Creator$$16 CREATOR = new Creator$$16();

  public ShipmentInput$$Parcelable(Parcel parcel$$2) {
    com.velterix.common.model.ShipmentInput shipmentInput$$1;
    // Only -1 means null here; any other marker value is treated as present, even though the
    // writer only ever emits 1.
    if(parcel$$2.readInt() == -1) {
      shipmentInput$$1 = null;
    } else {
      shipmentInput$$1 = readShipmentInput(parcel$$2);
    }
    shipmentInput$$0 = shipmentInput$$1;
  }

  /**
   * Wraps an existing instance for writing; no fields are read or copied at this point.
   */
  public ShipmentInput$$Parcelable(com.velterix.common.model.ShipmentInput shipmentInput$$2) {
    shipmentInput$$0 = shipmentInput$$2;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    if(shipmentInput$$0 == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      writeShipmentInput(shipmentInput$$0, parcel$$3, flags);
    }
  }

  /**
   * Fields are assigned directly and not through setters, so setFeeOption's carrierId sync does
   * not run; carrierId is restored from its own written value instead. Read values replace the -1
   * and 0 field initialisers.
   */
  private com.velterix.common.model.ShipmentInput readShipmentInput(Parcel parcel$$4) {
    com.velterix.common.model.ShipmentInput shipmentInput$$3 = new com.velterix.common.model.ShipmentInput();
    shipmentInput$$3.note = parcel$$4.readString();
    shipmentInput$$3.imageName = parcel$$4.readString();
    shipmentInput$$3.imageId = parcel$$4.readLong();
    shipmentInput$$3.distance = parcel$$4.readDouble();
    com.velterix.common.model.FeeOption feeOption$$0;
    // Same presence-marker pattern as the top level; the FeeOption body follows only when the
    // marker is not -1.
    if(parcel$$4.readInt() == -1) {
      feeOption$$0 = null;
    } else {
      feeOption$$0 = readFeeOption(parcel$$4);
    }
    shipmentInput$$3.feeOption = feeOption$$0;
    shipmentInput$$3.catalog = parcel$$4.readString();
    shipmentInput$$3.timeDeliver = parcel$$4.readString();
    shipmentInput$$3.imagePath = parcel$$4.readString();
    shipmentInput$$3.fee = parcel$$4.readLong();
    shipmentInput$$3.weightMax = parcel$$4.readDouble();
    com.velterix.common.model.Address address$$0;
    // addressTo and addressFrom use identical marker-plus-body encodings, and they are told apart
    // only by their position in the stream.
    if(parcel$$4.readInt() == -1) {
      address$$0 = null;
    } else {
      address$$0 = readAddress(parcel$$4);
    }
    shipmentInput$$3.addressTo = address$$0;
    shipmentInput$$3.catalogId = parcel$$4.readLong();
    shipmentInput$$3.cod = parcel$$4.readLong();
    shipmentInput$$3.id = parcel$$4.readLong();
    com.velterix.common.model.Address address$$1;
    if(parcel$$4.readInt() == -1) {
      address$$1 = null;
    } else {
      address$$1 = readAddress(parcel$$4);
    }
    shipmentInput$$3.addressFrom = address$$1;
    shipmentInput$$3.carrierId = parcel$$4.readLong();
    shipmentInput$$3.catalogImage = parcel$$4.readString();
    return shipmentInput$$3;
  }

  /**
   * Reads the fee list as a length followed by that many entries. A negative length gives a null
   * list and a length of 0 gives an empty list, so the two stay distinct. For example, fees [f1,
   * null] arrive as 2, then 1, fee, weight, then -1.
   */
  private com.velterix.common.model.FeeOption readFeeOption(Parcel parcel$$5) {
    com.velterix.common.model.FeeOption feeOption$$1 = new com.velterix.common.model.FeeOption();
    feeOption$$1.estimatedTime = parcel$$5.readString();
    int int$$0 = parcel$$5.readInt();
    ArrayList<com.velterix.common.model.Fee> list$$0;
    if(int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<com.velterix.common.model.Fee>();
      for(int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        com.velterix.common.model.Fee fee$$0;
        if(parcel$$5.readInt() == -1) {
          fee$$0 = null;
        } else {
          fee$$0 = readFee(parcel$$5);
        }
        list$$0.add(fee$$0);
      }
    }
    feeOption$$1.fees = list$$0;
    com.velterix.common.model.Carrier carrier$$0;
    if(parcel$$5.readInt() == -1) {
      carrier$$0 = null;
    } else {
      carrier$$0 = readCarrier(parcel$$5);
    }
    feeOption$$1.carrier = carrier$$0;
    feeOption$$1.fee = parcel$$5.readLong();
    // The boolean was written as 1 or 0, and only 1 is read as true.
    feeOption$$1.isCreateable = parcel$$5.readInt() == 1;
    return feeOption$$1;
  }

  /**
   * A Fee is two longs with no marker of its own; its marker is handled by readFeeOption.
   */
  private com.velterix.common.model.Fee readFee(Parcel parcel$$6) {
    com.velterix.common.model.Fee fee$$1 = new com.velterix.common.model.Fee();
    fee$$1.fee = parcel$$6.readLong();
    fee$$1.weight = parcel$$6.readLong();
    return fee$$1;
  }

  /**
   * Carrier fields come in the order image, phone, fullName, id, username, matching writeCarrier.
   */
  private com.velterix.common.model.Carrier readCarrier(Parcel parcel$$7) {
    com.velterix.common.model.Carrier carrier$$1 = new com.velterix.common.model.Carrier();
    carrier$$1.image = parcel$$7.readString();
    carrier$$1.phone = parcel$$7.readString();
    carrier$$1.fullName = parcel$$7.readString();
    carrier$$1.id = parcel$$7.readLong();
    carrier$$1.username = parcel$$7.readString();
    return carrier$$1;
  }

  private com.velterix.common.model.Address readAddress(Parcel parcel$$8) {
    com.velterix.common.model.Address address$$2 = new com.velterix.common.model.Address();
    address$$2.streetName = parcel$$8.readString();
    address$$2.lng = parcel$$8.readDouble();
    address$$2.formattedAddress = parcel$$8.readString();
    address$$2.streetNumber = parcel$$8.readString();
    address$$2.city = parcel$$8.readString();
    address$$2.phone = parcel$$8.readString();
    address$$2.district = parcel$$8.readString();
    address$$2.name = parcel$$8.readString();
    address$$2.placeId = parcel$$8.readString();
    address$$2.id = parcel$$8.readLong();
    String string$$0 = parcel$$8.readString();
    // The enum travels as its constant name; a null string becomes null, and a name missing from
    // AddressType makes Enum.valueOf throw IllegalArgumentException.
    address$$2.type = (string$$0 == null ? null : Enum.valueOf(com.velterix.common.model.AddressType.class, string$$0));
    address$$2.lat = parcel$$8.readDouble();
    return address$$2;
  }

  /**
   * Writes all seventeen ShipmentInput fields in a fixed order that readShipmentInput depends on.
   * Adding a field means inserting it at the same position in both methods.
   */
  private void writeShipmentInput(com.velterix.common.model.ShipmentInput shipmentInput$$4, Parcel parcel$$9, int flags$$1) {
    parcel$$9.writeString(shipmentInput$$4.note);
    parcel$$9.writeString(shipmentInput$$4.imageName);
    parcel$$9.writeLong(shipmentInput$$4.imageId);
    parcel$$9.writeDouble(shipmentInput$$4.distance);
    // A null feeOption writes only -1, and no body follows.
    if(shipmentInput$$4.feeOption == null) {
      parcel$$9.writeInt(-1);
    } else {
      parcel$$9.writeInt(1);
      writeFeeOption(shipmentInput$$4.feeOption, parcel$$9, flags$$1);
    }
    parcel$$9.writeString(shipmentInput$$4.catalog);
    parcel$$9.writeString(shipmentInput$$4.timeDeliver);
    parcel$$9.writeString(shipmentInput$$4.imagePath);
    parcel$$9.writeLong(shipmentInput$$4.fee);
    parcel$$9.writeDouble(shipmentInput$$4.weightMax);
    if(shipmentInput$$4.addressTo == null) {
      parcel$$9.writeInt(-1);
    } else {
      parcel$$9.writeInt(1);
      writeAddress(shipmentInput$$4.addressTo, parcel$$9, flags$$1);
    }
    parcel$$9.writeLong(shipmentInput$$4.catalogId);
    parcel$$9.writeLong(shipmentInput$$4.cod);
    parcel$$9.writeLong(shipmentInput$$4.id);
    if(shipmentInput$$4.addressFrom == null) {
      parcel$$9.writeInt(-1);
    } else {
      parcel$$9.writeInt(1);
      writeAddress(shipmentInput$$4.addressFrom, parcel$$9, flags$$1);
    }
    parcel$$9.writeLong(shipmentInput$$4.carrierId);
    parcel$$9.writeString(shipmentInput$$4.catalogImage);
  }

  /**
   * Writes the list size before the entries, and each entry gets its own -1 or 1 marker, so null
   * elements inside the list survive the round trip.
   */
  private void writeFeeOption(com.velterix.common.model.FeeOption feeOption$$2, Parcel parcel$$10, int flags$$2) {
    parcel$$10.writeString(feeOption$$2.estimatedTime);
    if(feeOption$$2.fees == null) {
      parcel$$10.writeInt(-1);
    } else {
      parcel$$10.writeInt(feeOption$$2.fees.size());
      for(com.velterix.common.model.Fee fee$$2 : feeOption$$2.fees) {
        if(fee$$2 == null) {
          parcel$$10.writeInt(-1);
        } else {
          parcel$$10.writeInt(1);
          writeFee(fee$$2, parcel$$10, flags$$2);
        }
      }
    }
    if(feeOption$$2.carrier == null) {
      parcel$$10.writeInt(-1);
    } else {
      parcel$$10.writeInt(1);
      writeCarrier(feeOption$$2.carrier, parcel$$10, flags$$2);
    }
    parcel$$10.writeLong(feeOption$$2.fee);
    // Encodes the boolean as an int because the reader decodes it with readInt.
    parcel$$10.writeInt(feeOption$$2.isCreateable ? 1 : 0);
  }

  private void writeFee(com.velterix.common.model.Fee fee$$3, Parcel parcel$$11, int flags$$3) {
    parcel$$11.writeLong(fee$$3.fee);
    parcel$$11.writeLong(fee$$3.weight);
  }

  private void writeCarrier(com.velterix.common.model.Carrier carrier$$2, Parcel parcel$$12, int flags$$4) {
    parcel$$12.writeString(carrier$$2.image);
    parcel$$12.writeString(carrier$$2.phone);
    parcel$$12.writeString(carrier$$2.fullName);
    parcel$$12.writeLong(carrier$$2.id);
    parcel$$12.writeString(carrier$$2.username);
  }

  /**
   * Field order here must match readAddress exactly, including the two doubles for lng and lat
   * that sit at different positions.
   */
  private void writeAddress(com.velterix.common.model.Address address$$3, Parcel parcel$$13, int flags$$5) {
    parcel$$13.writeString(address$$3.streetName);
    parcel$$13.writeDouble(address$$3.lng);
    parcel$$13.writeString(address$$3.formattedAddress);
    parcel$$13.writeString(address$$3.streetNumber);
    parcel$$13.writeString(address$$3.city);
    parcel$$13.writeString(address$$3.phone);
    parcel$$13.writeString(address$$3.district);
    parcel$$13.writeString(address$$3.name);
    parcel$$13.writeString(address$$3.placeId);
    parcel$$13.writeLong(address$$3.id);
    com.velterix.common.model.AddressType enum$$0 = address$$3.type;
    // Writing name() rather than the ordinal means reordering AddressType constants leaves the
    // encoding unchanged, but renaming a constant does change it.
    parcel$$13.writeString(enum$$0 == null ? null : enum$$0.name());
    parcel$$13.writeDouble(address$$3.lat);
  }

  /**
   * Returns the wrapped ShipmentInput, which is null when a null was written.
   */
  @Override
  public com.velterix.common.model.ShipmentInput getParcel() {
    return shipmentInput$$0;
  }

  /**
   * createFromParcel delegates all decoding to the Parcel constructor; newArray returns an array
   * of nulls of the requested size.
   */
  public static final class Creator$$16 implements Parcelable.Creator<ShipmentInput$$Parcelable> {
    @Override
    public ShipmentInput$$Parcelable createFromParcel(
        Parcel parcel$$0) {
      return new ShipmentInput$$Parcelable(parcel$$0);
    }

    @Override
    public ShipmentInput$$Parcelable[] newArray(int size) {
      return new ShipmentInput$$Parcelable[size];
    }
  }

}
