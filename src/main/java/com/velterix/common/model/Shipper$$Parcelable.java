/*
 * Converts a Shipper and every object it holds into an Android Parcel and back. writeToParcel
 * first writes a -1 or 1 marker for the whole shipper. writeShipper then writes each field and
 * passes nested objects to the write helpers, each one behind its own -1/1 marker. On the way
 * back, the Parcel constructor reads the outer marker and readShipper rebuilds the object with the
 * matching read helpers. A Parcel carries no field names, so each read helper must consume values
 * in exactly the order its write helper produced them. The wrapped shipper lives in shipper$$0 and
 * getParcel hands it back.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

/**
 * Wraps one Shipper, possibly null, and meets both the platform Parcelable contract and the
 * ParcelWrapper contract, so callers can get the object back through getParcel.
 */
public class Shipper$$Parcelable
        implements Parcelable, ParcelWrapper<com.velterix.common.model.Shipper> {

    /**
     * The shipper carried by this wrapper; null is allowed and travels as the -1 marker.
     */
    private com.velterix.common.model.Shipper shipper$$0;

    /**
     * Platform entry point for rebuilding wrappers from a Parcel: createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of null slots of the requested
     * size.
     */
    public static final Parcelable.Creator<com.velterix.common.model.Shipper$$Parcelable> CREATOR = new Parcelable.Creator<com.velterix.common.model.Shipper$$Parcelable>() {
        @Override
        public com.velterix.common.model.Shipper$$Parcelable createFromParcel(
                android.os.Parcel parcel$$2) {
            return new com.velterix.common.model.Shipper$$Parcelable(parcel$$2);
        }

        @Override
        public com.velterix.common.model.Shipper$$Parcelable[] newArray(int size) {
            return new com.velterix.common.model.Shipper$$Parcelable[size];
        }
    };

    /**
     * Reading constructor: the first int is the presence marker written by writeToParcel, where -1
     * means the shipper was null and any other value means a full record follows.
     */
    public Shipper$$Parcelable(android.os.Parcel parcel$$3) {
        com.velterix.common.model.Shipper shipper$$1;
        if (parcel$$3.readInt() == -1) {
            shipper$$1 = null;
        } else {
            shipper$$1 = readShipper(parcel$$3);
        }
        shipper$$0 = shipper$$1;
    }

    /**
     * Wrapping constructor used before writing; it keeps the given reference as it is, so later
     * changes to that shipper show up when it is written.
     */
    public Shipper$$Parcelable(com.velterix.common.model.Shipper shipper$$2) {
        shipper$$0 = shipper$$2;
    }

    /**
     * The presence marker goes first so the reading constructor can tell a null shipper from a
     * real one; flags is passed through to the helpers.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        if (shipper$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeShipper(shipper$$0, parcel$$0, flags);
        }
    }

    @Override
    public com.velterix.common.model.Shipper getParcel() {
        return shipper$$0;
    }

    /**
     * Rebuilds a Shipper field by field in the fixed order writeShipper uses. Strings, doubles and
     * longs are read directly, booleans come back from ints where 1 means true, and each nested
     * object or list is preceded by a marker. Any read moved, added or dropped here without the
     * same change in writeShipper shifts every later value; for example, if the lng read were
     * dropped, codSubmitted would receive the stored lng.
     */
    private com.velterix.common.model.Shipper readShipper(android.os.Parcel parcel$$3) {
        int int$$0;
        com.velterix.common.model.Shipper shipper$$4 = new com.velterix.common.model.Shipper();
        shipper$$4.quote = parcel$$3.readString();
        shipper$$4.lng = parcel$$3.readDouble();
        shipper$$4.codSubmitted = parcel$$3.readDouble();
        // A -1 marker leaves achievement null; any other marker means readAchievement must consume
        // the four ints and one long that follow.
        shipper$$4.achievement =
                parcel$$3.readInt() == -1 ? null : readAchievement(parcel$$3);
        shipper$$4.rate = parcel$$3.readDouble();
        shipper$$4.totalCredit = parcel$$3.readDouble();
        shipper$$4.totalFee = parcel$$3.readDouble();
        // Only 1 counts as true, matching the 1 or 0 that writeShipper stores.
        shipper$$4.verified = parcel$$3.readInt() == 1;
        shipper$$4.creditAvailable = parcel$$3.readDouble();
        shipper$$4.lat = parcel$$3.readDouble();
        shipper$$4.codPending = parcel$$3.readDouble();
        shipper$$4.bankAccount = parcel$$3.readInt() == -1 ? null : readAccountBank(parcel$$3);
        shipper$$4.image = parcel$$3.readString();
        shipper$$4.city = parcel$$3.readString();
        shipper$$4.fullName = parcel$$3.readString();
        // Length prefix for authorities: a negative value, such as the -1 written for a null list,
        // restores null rather than an empty list, while 0 gives an empty list.
        int$$0 = parcel$$3.readInt();
        List<com.velterix.common.model.Authority> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.velterix.common.model.Authority>();
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                com.velterix.common.model.Authority authority$$0;
                // Each element carries its own marker, so null entries keep their positions; a
                // list written as [a, null] comes back with size 2 and null in slot 1.
                if (parcel$$3.readInt() == -1) {
                    authority$$0 = null;
                } else {
                    authority$$0 = readAuthority(parcel$$3);
                }
                list$$0.add(authority$$0);
            }
        }
        shipper$$4.authorities = list$$0;
        shipper$$4.notification = parcel$$3.readInt() == 1;
        shipper$$4.password = parcel$$3.readString();
        shipper$$4.langKey = parcel$$3.readString();
        shipper$$4.phone = parcel$$3.readString();
        shipper$$4.socialId = parcel$$3.readInt();
        shipper$$4.timeCreated = parcel$$3.readLong();
        shipper$$4.id = parcel$$3.readLong();
        shipper$$4.state = parcel$$3.readString();
        shipper$$4.email = parcel$$3.readString();
        shipper$$4.username = parcel$$3.readString();
        shipper$$4.activated = parcel$$3.readInt() == 1;
        shipper$$4.defaultAddress =
                parcel$$3.readInt() == -1 ? null : readAddress(parcel$$3);
        // Dates travel through Java serialization, and the cast expects the stream to hold
        // whatever writeSerializable stored for a LocalDateTime field.
        shipper$$4.createdAt = (org.joda.time.LocalDateTime) parcel$$3.readSerializable();
        shipper$$4.message = parcel$$3.readString();
        shipper$$4.updatedAt = (org.joda.time.LocalDateTime) parcel$$3.readSerializable();
        return shipper$$4;
    }

    /**
     * Reads the four int counters and then the long distance, in the order writeAchievement wrote
     * them.
     */
    private com.velterix.common.model.Achievement readAchievement(
            android.os.Parcel parcel$$5) {
        com.velterix.common.model.Achievement achievement$$0 =
                new com.velterix.common.model.Achievement();
        achievement$$0.declined = parcel$$5.readInt();
        achievement$$0.delivered = parcel$$5.readInt();
        achievement$$0.assigned = parcel$$5.readInt();
        achievement$$0.returned = parcel$$5.readInt();
        achievement$$0.totalDistance = parcel$$5.readLong();
        return achievement$$0;
    }

    /**
     * Reads owner and number, then a marker-guarded BankBrand, then the two serialized dates on
     * either side of message, mirroring writeAccountBank.
     */
    private com.velterix.common.model.AccountBank readAccountBank(
            android.os.Parcel parcel$$14) {
        com.velterix.common.model.AccountBank accountBank$$0 =
                new com.velterix.common.model.AccountBank();
        accountBank$$0.owner = parcel$$14.readString();
        accountBank$$0.number = parcel$$14.readString();
        accountBank$$0.brand = parcel$$14.readInt() == -1 ? null : readBankBrand(parcel$$14);
        accountBank$$0.createdAt = (org.joda.time.LocalDateTime) parcel$$14.readSerializable();
        accountBank$$0.message = parcel$$14.readString();
        accountBank$$0.updatedAt = (org.joda.time.LocalDateTime) parcel$$14.readSerializable();
        return accountBank$$0;
    }

    /**
     * BankBrand nests two optional objects, each behind its own marker, so a brand with a bank but
     * no city reads marker 1, the bank's three values, then marker -1, then id and branch.
     */
    private com.velterix.common.model.BankBrand readBankBrand(android.os.Parcel parcel$$21) {
        com.velterix.common.model.BankBrand bankBrand$$0 =
                new com.velterix.common.model.BankBrand();
        bankBrand$$0.bank = parcel$$21.readInt() == -1 ? null : readBank(parcel$$21);
        bankBrand$$0.city = parcel$$21.readInt() == -1 ? null : readCity(parcel$$21);
        bankBrand$$0.id = parcel$$21.readLong();
        bankBrand$$0.branch = parcel$$21.readString();
        return bankBrand$$0;
    }

    /**
     * Reads name, description and id in the order writeBank wrote them.
     */
    private com.velterix.common.model.Bank readBank(android.os.Parcel parcel$$23) {
        com.velterix.common.model.Bank bank$$0 = new com.velterix.common.model.Bank();
        bank$$0.name = parcel$$23.readString();
        bank$$0.description = parcel$$23.readString();
        bank$$0.id = parcel$$23.readLong();
        return bank$$0;
    }

    /**
     * Reads name, id and support in the order writeCity wrote them.
     */
    private com.velterix.common.model.City readCity(android.os.Parcel parcel$$25) {
        com.velterix.common.model.City city$$0 = new com.velterix.common.model.City();
        city$$0.name = parcel$$25.readString();
        city$$0.id = parcel$$25.readLong();
        city$$0.support = parcel$$25.readString();
        return city$$0;
    }

    /**
     * An Authority carries only its name string.
     */
    private com.velterix.common.model.Authority readAuthority(android.os.Parcel parcel$$30) {
        com.velterix.common.model.Authority authority$$0 =
                new com.velterix.common.model.Authority();
        authority$$0.name = parcel$$30.readString();
        return authority$$0;
    }

    /**
     * Mirrors writeAddress value for value; the two doubles sit at the start and end of the record
     * and must stay there.
     */
    private com.velterix.common.model.Address readAddress(android.os.Parcel parcel$$32) {
        com.velterix.common.model.Address address$$0 = new com.velterix.common.model.Address();
        address$$0.streetName = parcel$$32.readString();
        address$$0.lng = parcel$$32.readDouble();
        address$$0.formattedAddress = parcel$$32.readString();
        address$$0.streetNumber = parcel$$32.readString();
        address$$0.city = parcel$$32.readString();
        address$$0.phone = parcel$$32.readString();
        address$$0.district = parcel$$32.readString();
        address$$0.name = parcel$$32.readString();
        address$$0.placeId = parcel$$32.readString();
        address$$0.id = parcel$$32.readLong();
        String string$$1 = parcel$$32.readString();
        // A null string restores a null type. A name that matches no AddressType constant makes
        // Enum.valueOf throw IllegalArgumentException, so renaming a constant breaks reading
        // parcels written with the old name.
        address$$0.type = string$$1 == null ? null : Enum.valueOf(com.velterix.common.model.AddressType.class, string$$1);
        address$$0.lat = parcel$$32.readDouble();
        return address$$0;
    }

    /**
     * Writes every Shipper field in the order readShipper expects. Nested objects are guarded by
     * -1 for null and 1 otherwise, and the authorities list by -1 or its size.
     */
    private void writeShipper(com.velterix.common.model.Shipper shipper$$5,
                              android.os.Parcel parcel$$7, int flags$$3) {
        parcel$$7.writeString(shipper$$5.quote);
        parcel$$7.writeDouble(shipper$$5.lng);
        parcel$$7.writeDouble(shipper$$5.codSubmitted);
        if (shipper$$5.achievement == null) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            writeAchievement(shipper$$5.achievement, parcel$$7, flags$$3);
        }
        parcel$$7.writeDouble(shipper$$5.rate);
        parcel$$7.writeDouble(shipper$$5.totalCredit);
        parcel$$7.writeDouble(shipper$$5.totalFee);
        // Booleans are written as 1 or 0 because the reader compares against 1.
        parcel$$7.writeInt(shipper$$5.verified ? 1 : 0);
        parcel$$7.writeDouble(shipper$$5.creditAvailable);
        parcel$$7.writeDouble(shipper$$5.lat);
        parcel$$7.writeDouble(shipper$$5.codPending);
        if (shipper$$5.bankAccount == null) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            writeAccountBank(shipper$$5.bankAccount, parcel$$7, flags$$3);
        }
        parcel$$7.writeString(shipper$$5.image);
        parcel$$7.writeString(shipper$$5.city);
        parcel$$7.writeString(shipper$$5.fullName);
        // A null list writes only -1; otherwise the size comes first, so the reader knows how many
        // marker-plus-element pairs follow.
        if (shipper$$5.authorities == null) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(shipper$$5.authorities.size());
            for (com.velterix.common.model.Authority authority$$1 : shipper$$5.authorities) {
                if (authority$$1 == null) {
                    parcel$$7.writeInt(-1);
                } else {
                    parcel$$7.writeInt(1);
                    writeAuthority(authority$$1, parcel$$7, flags$$3);
                }
            }
        }
        parcel$$7.writeInt(shipper$$5.notification ? 1 : 0);
        parcel$$7.writeString(shipper$$5.password);
        parcel$$7.writeString(shipper$$5.langKey);
        parcel$$7.writeString(shipper$$5.phone);
        parcel$$7.writeInt(shipper$$5.socialId);
        parcel$$7.writeLong(shipper$$5.timeCreated);
        parcel$$7.writeLong(shipper$$5.id);
        parcel$$7.writeString(shipper$$5.state);
        parcel$$7.writeString(shipper$$5.email);
        parcel$$7.writeString(shipper$$5.username);
        parcel$$7.writeInt(shipper$$5.activated ? 1 : 0);
        if (shipper$$5.defaultAddress == null) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(1);
            writeAddress(shipper$$5.defaultAddress, parcel$$7, flags$$3);
        }
        // The two dates go through Java serialization and must stay on either side of message, as
        // readShipper reads them.
        parcel$$7.writeSerializable(shipper$$5.createdAt);
        parcel$$7.writeString(shipper$$5.message);
        parcel$$7.writeSerializable(shipper$$5.updatedAt);
    }

    /**
     * Writes the four counters then the long distance, the exact order readAchievement consumes.
     */
    private void writeAchievement(com.velterix.common.model.Achievement achievement$$1,
                                  android.os.Parcel parcel$$9, int flags$$4) {
        parcel$$9.writeInt(achievement$$1.declined);
        parcel$$9.writeInt(achievement$$1.delivered);
        parcel$$9.writeInt(achievement$$1.assigned);
        parcel$$9.writeInt(achievement$$1.returned);
        parcel$$9.writeLong(achievement$$1.totalDistance);
    }

    /**
     * Writes owner and number, a marker plus the optional brand, then the dates around message,
     * matching readAccountBank.
     */
    private void writeAccountBank(com.velterix.common.model.AccountBank accountBank$$1,
                                  android.os.Parcel parcel$$16, int flags$$10) {
        parcel$$16.writeString(accountBank$$1.owner);
        parcel$$16.writeString(accountBank$$1.number);
        if (accountBank$$1.brand == null) {
            parcel$$16.writeInt(-1);
        } else {
            parcel$$16.writeInt(1);
            writeBankBrand(accountBank$$1.brand, parcel$$16, flags$$10);
        }
        parcel$$16.writeSerializable(accountBank$$1.createdAt);
        parcel$$16.writeString(accountBank$$1.message);
        parcel$$16.writeSerializable(accountBank$$1.updatedAt);
    }

    /**
     * Writes a marker for bank and then one for city before id and branch, so readBankBrand can
     * skip either nested object when it is null.
     */
    private void writeBankBrand(com.velterix.common.model.BankBrand bankBrand$$1,
                                android.os.Parcel parcel$$27, int flags$$11) {
        if (bankBrand$$1.bank == null) {
            parcel$$27.writeInt(-1);
        } else {
            parcel$$27.writeInt(1);
            writeBank(bankBrand$$1.bank, parcel$$27, flags$$11);
        }
        if (bankBrand$$1.city == null) {
            parcel$$27.writeInt(-1);
        } else {
            parcel$$27.writeInt(1);
            writeCity(bankBrand$$1.city, parcel$$27, flags$$11);
        }
        parcel$$27.writeLong(bankBrand$$1.id);
        parcel$$27.writeString(bankBrand$$1.branch);
    }

    /**
     * Writes name, description and id, the order readBank expects.
     */
    private void writeBank(com.velterix.common.model.Bank bank$$1,
                           android.os.Parcel parcel$$29, int flags$$13) {
        parcel$$29.writeString(bank$$1.name);
        parcel$$29.writeString(bank$$1.description);
        parcel$$29.writeLong(bank$$1.id);
    }

    /**
     * Writes name, id and support, the order readCity expects.
     */
    private void writeCity(com.velterix.common.model.City city$$1,
                           android.os.Parcel parcel$$31, int flags$$14) {
        parcel$$31.writeString(city$$1.name);
        parcel$$31.writeLong(city$$1.id);
        parcel$$31.writeString(city$$1.support);
    }

    /**
     * Only the authority name is stored.
     */
    private void writeAuthority(com.velterix.common.model.Authority authority$$2,
                                android.os.Parcel parcel$$36, int flags$$19) {
        parcel$$36.writeString(authority$$2.name);
    }

    /**
     * Writes every Address field in the sequence readAddress reads it.
     */
    private void writeAddress(com.velterix.common.model.Address address$$1,
                              android.os.Parcel parcel$$38, int flags$$20) {
        parcel$$38.writeString(address$$1.streetName);
        parcel$$38.writeDouble(address$$1.lng);
        parcel$$38.writeString(address$$1.formattedAddress);
        parcel$$38.writeString(address$$1.streetNumber);
        parcel$$38.writeString(address$$1.city);
        parcel$$38.writeString(address$$1.phone);
        parcel$$38.writeString(address$$1.district);
        parcel$$38.writeString(address$$1.name);
        parcel$$38.writeString(address$$1.placeId);
        parcel$$38.writeLong(address$$1.id);
        // Stores the enum by its constant name, with null for a missing type; readAddress turns it
        // back with Enum.valueOf.
        parcel$$38.writeString(address$$1.type == null ? null : address$$1.type.name());
        parcel$$38.writeDouble(address$$1.lat);
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
