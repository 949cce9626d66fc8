/*
 * Flattens a Shipment, and every object it reaches, into an Android Parcel and rebuilds it in the
 * same field order. The objects it reaches are the shipper, customer, addresses, catalog, bank
 * data, achievement and authorities. writeToParcel hands the wrapped value to writeShipment, which
 * calls one write helper per nested type, and the Parcel constructor, reached through CREATOR,
 * runs the matching read helpers. Every nullable object is preceded by an int marker (-1 for null,
 * 1 for present) and every list by its size or -1. Reads and writes must stay in lockstep: adding,
 * removing or reordering one field on one side only shifts every later value.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.joda.time.LocalDateTime;
import org.parceler.ParcelWrapper;

/**
 * Wraps one Shipment so it can be passed as a Parcelable; getParcel hands back the wrapped
 * instance.
 */
public class Shipment$$Parcelable implements Parcelable, ParcelWrapper<Shipment> {
    /**
     * The wrapped value; it may be null, which is written as a lone -1 marker with no body.
     */
    private Shipment shipment;

    /**
     * Rebuilds from a Parcel written by writeToParcel: a leading -1 yields a null shipment, and
     * any other value means a full shipment body follows.
     */
    public Shipment$$Parcelable(Parcel in) {
        shipment = in.readInt() == -1 ? null : readShipment(in);
    }

    /**
     * Keeps the given reference as is for later writing; it may be null.
     */
    public Shipment$$Parcelable(Shipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Top-level presence marker; the reader tests for exactly -1, so any other marker value is
        // read as present.
        if (shipment == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeShipment(shipment, dest, flags);
        }
    }

    /**
     * Reads fields in exactly the order writeShipment writes them. Booleans come back from ints
     * where only 1 means true, so the 0 written for false, or any other value, reads as false. A
     * nested object is built only when its marker is not -1.
     */
    private Shipment readShipment(Parcel in) {
        Shipment outValue = new Shipment();
        outValue.note = in.readString();
        outValue.shipper = in.readInt() == -1 ? null : readShipper(in);
        outValue.transferred = in.readInt() == 1;
        outValue.distance = in.readFloat();
        outValue.assignedAt = in.readLong();
        outValue.catalog = in.readInt() == -1 ? null : readCatalog(in);
        outValue.fee = in.readLong();
        outValue.tripId = in.readLong();
        outValue.cashAdvance = in.readInt() == 1;
        outValue.rate = in.readDouble();
        outValue.id = in.readLong();
        outValue.addressFrom = in.readInt() == -1 ? null : readAddress(in);
        outValue.credit = in.readLong();
        outValue.trackingNumber = in.readString();
        outValue.image = in.readString();
        outValue.transferredAt = in.readLong();
        outValue.pickedAt = in.readLong();
        outValue.cancelledAt = in.readLong();
        outValue.deliveredAt = in.readLong();
        outValue.addressTo = in.readInt() == -1 ? null : readAddress(in);
        outValue.submitted = in.readInt() == 1;
        outValue.cod = in.readLong();
        // Status travels as its enum constant name; null stays null, while a name with no matching
        // ShipmentStatus constant makes valueOf throw IllegalArgumentException.
        String status = in.readString();
        outValue.status = status == null ? null : ShipmentStatus.valueOf(status);
        outValue.promotion = in.readLong();
        outValue.customer = in.readInt() == -1 ? null : readCustomer(in);
        // Date-times travel through Java serialization, so the cast expects what writeSerializable
        // stored: a LocalDateTime or null.
        outValue.createdAt = (LocalDateTime) in.readSerializable();
        outValue.message = in.readString();
        outValue.updatedAt = (LocalDateTime) in.readSerializable();
        return outValue;
    }

    /**
     * Mirror of writeShipper. Shipper and Customer share the layout from bankAccount onward, but
     * the fields before it differ, so each reader must match its own writer.
     */
    private Shipper readShipper(Parcel in) {
        Shipper outValue = new Shipper();
        outValue.quote = in.readString();
        outValue.lng = in.readDouble();
        outValue.codSubmitted = in.readDouble();
        outValue.achievement = in.readInt() == -1 ? null : readAchievement(in);
        outValue.rate = in.readDouble();
        outValue.totalCredit = in.readDouble();
        outValue.totalFee = in.readDouble();
        outValue.verified = in.readInt() == 1;
        outValue.creditAvailable = in.readDouble();
        outValue.lat = in.readDouble();
        outValue.codPending = in.readDouble();
        outValue.bankAccount = in.readInt() == -1 ? null : readAccountBank(in);
        outValue.image = in.readString();
        outValue.city = in.readString();
        outValue.fullName = in.readString();
        // A size of -1 marks a null list and 0 an empty one. For example, a size of 2 followed by
        // markers 1 and -1 gives a list holding one Authority and then one null entry, because
        // null elements are kept in place.
        int authorities_siz = in.readInt();
        outValue.authorities = authorities_siz < 0 ? null : new ArrayList<Authority>();
        for (int i = 0; i < authorities_siz; i++) {
            Authority authorities_itm;
            authorities_itm = in.readInt() == -1 ? null : readAuthority(in);
            outValue.authorities.add(authorities_itm);
        }
        outValue.notification = in.readInt() == 1;
        outValue.password = in.readString();
        outValue.langKey = in.readString();
        outValue.phone = in.readString();
        outValue.socialId = in.readInt();
        outValue.timeCreated = in.readLong();
        outValue.id = in.readLong();
        outValue.state = in.readString();
        outValue.email = in.readString();
        outValue.username = in.readString();
        outValue.activated = in.readInt() == 1;
        outValue.defaultAddress = in.readInt() == -1 ? null : readAddress(in);
        outValue.createdAt = (LocalDateTime) in.readSerializable();
        outValue.message = in.readString();
        outValue.updatedAt = (LocalDateTime) in.readSerializable();
        return outValue;
    }

    /**
     * Five plain counters with no presence markers, read in the fixed order writeAchievement uses.
     */
    private Achievement readAchievement(Parcel in) {
        Achievement outValue = new Achievement();
        outValue.declined = in.readInt();
        outValue.delivered = in.readInt();
        outValue.assigned = in.readInt();
        outValue.returned = in.readInt();
        outValue.totalDistance = in.readLong();
        return outValue;
    }

    /**
     * Shared by readShipper and readCustomer, so its layout is embedded in both the shipper and
     * customer blocks.
     */
    private AccountBank readAccountBank(Parcel in) {
        AccountBank outValue = new AccountBank();
        outValue.owner = in.readString();
        outValue.number = in.readString();
        outValue.brand = in.readInt() == -1 ? null : readBankBrand(in);
        outValue.createdAt = (LocalDateTime) in.readSerializable();
        outValue.message = in.readString();
        outValue.updatedAt = (LocalDateTime) in.readSerializable();
        return outValue;
    }

    /**
     * Bank and city each carry their own presence marker ahead of the id and branch.
     */
    private BankBrand readBankBrand(Parcel in) {
        BankBrand outValue = new BankBrand();
        outValue.bank = in.readInt() == -1 ? null : readBank(in);
        outValue.city = in.readInt() == -1 ? null : readCity(in);
        outValue.id = in.readLong();
        outValue.branch = in.readString();
        return outValue;
    }

    private Bank readBank(Parcel in) {
        Bank outValue = new Bank();
        outValue.name = in.readString();
        outValue.description = in.readString();
        outValue.id = in.readLong();
        return outValue;
    }

    private City readCity(Parcel in) {
        City outValue = new City();
        outValue.name = in.readString();
        outValue.id = in.readLong();
        outValue.support = in.readString();
        return outValue;
    }

    /**
     * Reads only the name; the presence marker for each element is consumed by the list loop in
     * the caller.
     */
    private Authority readAuthority(Parcel in) {
        Authority outValue = new Authority();
        outValue.name = in.readString();
        return outValue;
    }

    /**
     * Used for pickup, drop-off and default addresses alike. The type enum travels by name, as the
     * shipment status does, so a name unknown to AddressType makes Enum.valueOf throw.
     */
    private Address readAddress(Parcel in) {
        Address outValue = new Address();
        outValue.streetName = in.readString();
        outValue.lng = in.readDouble();
        outValue.formattedAddress = in.readString();
        outValue.streetNumber = in.readString();
        outValue.city = in.readString();
        outValue.phone = in.readString();
        outValue.district = in.readString();
        outValue.name = in.readString();
        outValue.placeId = in.readString();
        outValue.id = in.readLong();
        String type = in.readString();
        outValue.type = type == null ? null : Enum.valueOf(AddressType.class, type);
        outValue.lat = in.readDouble();
        return outValue;
    }

    /**
     * Catalog has no markers of its own; its presence marker is consumed in readShipment before
     * this call.
     */
    private Catalog readCatalog(Parcel in) {
        Catalog outValue = new Catalog();
        outValue.image = in.readString();
        outValue.name = in.readString();
        outValue.id = in.readLong();
        return outValue;
    }

    /**
     * Starts with promotionValue and lacks the shipper-only figures, then follows the same
     * sequence as readShipper from bankAccount on; keep it aligned with writeCustomer.
     */
    private Customer readCustomer(Parcel in) {
        Customer outValue = new Customer();
        outValue.promotionValue = in.readLong();
        outValue.bankAccount = in.readInt() == -1 ? null : readAccountBank(in);
        outValue.image = in.readString();
        outValue.city = in.readString();
        outValue.fullName = in.readString();
        int authorities_siz = in.readInt();
        outValue.authorities = authorities_siz < 0 ? null : new ArrayList<Authority>();
        for (int i = 0; i < authorities_siz; i++) {
            Authority authorities_itm;
            authorities_itm = in.readInt() == -1 ? null : readAuthority(in);
            outValue.authorities.add(authorities_itm);
        }
        outValue.notification = in.readInt() == 1;
        outValue.password = in.readString();
        outValue.langKey = in.readString();
        outValue.phone = in.readString();
        outValue.socialId = in.readInt();
        outValue.timeCreated = in.readLong();
        outValue.id = in.readLong();
        outValue.state = in.readString();
        outValue.email = in.readString();
        outValue.username = in.readString();
        outValue.activated = in.readInt() == 1;
        outValue.defaultAddress = in.readInt() == -1 ? null : readAddress(in);
        outValue.createdAt = (LocalDateTime) in.readSerializable();
        outValue.message = in.readString();
        outValue.updatedAt = (LocalDateTime) in.readSerializable();
        return outValue;
    }

    /**
     * Each nullable field writes its marker and then its body, matching the ternaries in
     * readShipment. Primitive fields need no marker because they cannot be null, so an unset
     * timestamp simply travels as 0.
     */
    private void writeShipment(Shipment inValue, Parcel dest, int flags) {
        dest.writeString(inValue.note);
        if (inValue.shipper == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeShipper(inValue.shipper, dest, flags);
        }
        // Booleans are written as 1 or 0 because the reader compares with 1.
        dest.writeInt(inValue.transferred ? 1 : 0);
        dest.writeFloat(inValue.distance);
        dest.writeLong(inValue.assignedAt);
        if (inValue.catalog == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCatalog(inValue.catalog, dest, flags);
        }
        dest.writeLong(inValue.fee);
        dest.writeLong(inValue.tripId);
        dest.writeInt(inValue.cashAdvance ? 1 : 0);
        dest.writeDouble(inValue.rate);
        dest.writeLong(inValue.id);
        if (inValue.addressFrom == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeAddress(inValue.addressFrom, dest, flags);
        }
        dest.writeLong(inValue.credit);
        dest.writeString(inValue.trackingNumber);
        dest.writeString(inValue.image);
        dest.writeLong(inValue.transferredAt);
        dest.writeLong(inValue.pickedAt);
        dest.writeLong(inValue.cancelledAt);
        dest.writeLong(inValue.deliveredAt);
        if (inValue.addressTo == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeAddress(inValue.addressTo, dest, flags);
        }
        dest.writeInt(inValue.submitted ? 1 : 0);
        dest.writeLong(inValue.cod);
        // Writes the enum name rather than its ordinal, so reordering ShipmentStatus constants
        // keeps the layout readable while renaming one does not.
        dest.writeString(inValue.status == null ? null : inValue.status.name());
        dest.writeLong(inValue.promotion);
        if (inValue.customer == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCustomer(inValue.customer, dest, flags);
        }
        // writeSerializable keeps both null and the full date-time; the reader casts the result
        // back to LocalDateTime.
        dest.writeSerializable(inValue.createdAt);
        dest.writeString(inValue.message);
        dest.writeSerializable(inValue.updatedAt);
    }

    /**
     * Field order here defines the layout readShipper expects, including the achievement and
     * bank-account blocks nested mid-way.
     */
    private void writeShipper(Shipper inValue, Parcel dest, int flags) {
        dest.writeString(inValue.quote);
        dest.writeDouble(inValue.lng);
        dest.writeDouble(inValue.codSubmitted);
        if (inValue.achievement == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeAchievement(inValue.achievement, dest, flags);
        }
        dest.writeDouble(inValue.rate);
        dest.writeDouble(inValue.totalCredit);
        dest.writeDouble(inValue.totalFee);
        dest.writeInt(inValue.verified ? 1 : 0);
        dest.writeDouble(inValue.creditAvailable);
        dest.writeDouble(inValue.lat);
        dest.writeDouble(inValue.codPending);
        if (inValue.bankAccount == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeAccountBank(inValue.bankAccount, dest, flags);
        }
        dest.writeString(inValue.image);
        dest.writeString(inValue.city);
        dest.writeString(inValue.fullName);
        // A null list writes -1 and nothing else. Otherwise it writes the size, then for each
        // element a marker plus the body when present; an empty list writes just 0.
        if (inValue.authorities == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(inValue.authorities.size());
            for (Authority authorities_itm : inValue.authorities) {
                if (authorities_itm == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeAuthority(authorities_itm, dest, flags);
                }
            }
        }
        dest.writeInt(inValue.notification ? 1 : 0);
        dest.writeString(inValue.password);
        dest.writeString(inValue.langKey);
        dest.writeString(inValue.phone);
        dest.writeInt(inValue.socialId);
        dest.writeLong(inValue.timeCreated);
        dest.writeLong(inValue.id);
        dest.writeString(inValue.state);
        dest.writeString(inValue.email);
        dest.writeString(inValue.username);
        dest.writeInt(inValue.activated ? 1 : 0);
        if (inValue.defaultAddress == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeAddress(inValue.defaultAddress, dest, flags);
        }
        dest.writeSerializable(inValue.createdAt);
        dest.writeString(inValue.message);
        dest.writeSerializable(inValue.updatedAt);
    }

    /**
     * Two ints and a long with no null markers, since all are primitives; the order must match
     * readAchievement.
     */
    private void writeAchievement(Achievement inValue, Parcel dest, int flags) {
        dest.writeInt(inValue.declined);
        dest.writeInt(inValue.delivered);
        dest.writeInt(inValue.assigned);
        dest.writeInt(inValue.returned);
        dest.writeLong(inValue.totalDistance);
    }

    /**
     * Called from both writeShipper and writeCustomer, so any change here alters the shipper and
     * customer layouts together.
     */
    private void writeAccountBank(AccountBank inValue, Parcel dest, int flags) {
        dest.writeString(inValue.owner);
        dest.writeString(inValue.number);
        if (inValue.brand == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeBankBrand(inValue.brand, dest, flags);
        }
        dest.writeSerializable(inValue.createdAt);
        dest.writeString(inValue.message);
        dest.writeSerializable(inValue.updatedAt);
    }

    /**
     * Bank and city are each optional and get their own marker before the id and branch.
     */
    private void writeBankBrand(BankBrand inValue, Parcel dest, int flags) {
        if (inValue.bank == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeBank(inValue.bank, dest, flags);
        }
        if (inValue.city == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCity(inValue.city, dest, flags);
        }
        dest.writeLong(inValue.id);
        dest.writeString(inValue.branch);
    }

    private void writeBank(Bank inValue, Parcel dest, int flags) {
        dest.writeString(inValue.name);
        dest.writeString(inValue.description);
        dest.writeLong(inValue.id);
    }

    private void writeCity(City inValue, Parcel dest, int flags) {
        dest.writeString(inValue.name);
        dest.writeLong(inValue.id);
        dest.writeString(inValue.support);
    }

    /**
     * The caller has already written the presence marker for this element.
     */
    private void writeAuthority(Authority inValue, Parcel dest, int flags) {
        dest.writeString(inValue.name);
    }

    /**
     * Coordinates are written as doubles and the type by name; null type becomes a null string
     * that readAddress turns back into null.
     */
    private void writeAddress(Address inValue, Parcel dest, int flags) {
        dest.writeString(inValue.streetName);
        dest.writeDouble(inValue.lng);
        dest.writeString(inValue.formattedAddress);
        dest.writeString(inValue.streetNumber);
        dest.writeString(inValue.city);
        dest.writeString(inValue.phone);
        dest.writeString(inValue.district);
        dest.writeString(inValue.name);
        dest.writeString(inValue.placeId);
        dest.writeLong(inValue.id);
        dest.writeString(inValue.type == null ? null : inValue.type.name());
        dest.writeDouble(inValue.lat);
    }

    private void writeCatalog(Catalog inValue, Parcel dest, int flags) {
        dest.writeString(inValue.image);
        dest.writeString(inValue.name);
        dest.writeLong(inValue.id);
    }

    /**
     * Mirrors readCustomer: promotionValue leads, unlike the shipper layout, and the rest matches
     * writeShipper from bankAccount onward.
     */
    private void writeCustomer(Customer inValue, Parcel dest, int flags) {
        dest.writeLong(inValue.promotionValue);
        if (inValue.bankAccount == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeAccountBank(inValue.bankAccount, dest, flags);
        }
        dest.writeString(inValue.image);
        dest.writeString(inValue.city);
        dest.writeString(inValue.fullName);
        if (inValue.authorities == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(inValue.authorities.size());
            for (Authority authorities_itm : inValue.authorities) {
                if (authorities_itm == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeAuthority(authorities_itm, dest, flags);
                }
            }
        }
        dest.writeInt(inValue.notification ? 1 : 0);
        dest.writeString(inValue.password);
        dest.writeString(inValue.langKey);
        dest.writeString(inValue.phone);
        dest.writeInt(inValue.socialId);
        dest.writeLong(inValue.timeCreated);
        dest.writeLong(inValue.id);
        dest.writeString(inValue.state);
        dest.writeString(inValue.email);
        dest.writeString(inValue.username);
        dest.writeInt(inValue.activated ? 1 : 0);
        if (inValue.defaultAddress == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeAddress(inValue.defaultAddress, dest, flags);
        }
        dest.writeSerializable(inValue.createdAt);
        dest.writeString(inValue.message);
        dest.writeSerializable(inValue.updatedAt);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, so no special content flags
     * apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held instance itself, which is null when the parcel carried a -1 marker.
     */
    @Override
    public Shipment getParcel() {
        return shipment;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$15 CREATOR = new Creator$$15();

    public static final class Creator$$15 implements Parcelable.Creator<Shipment$$Parcelable> {

        @Override
        public Shipment$$Parcelable createFromParcel(Parcel source) {
            return new Shipment$$Parcelable(source);
        }

        @Override
        public Shipment$$Parcelable[] newArray(int size) {
            return new Shipment$$Parcelable[size];
        }

    }

}
