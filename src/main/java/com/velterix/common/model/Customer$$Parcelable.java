/*
 * Carries a Customer through an Android Parcel by writing its fields, then its nested bank
 * account, authorities and default address, in one fixed order and reading them back in that same
 * order. The Parcel constructor reads a presence flag and then calls readCustomer, which calls
 * readAccountBank, readBankBrand, readBank, readCity, readAuthority and readAddress for the nested
 * objects. writeToParcel mirrors this path through the matching write methods. A Parcel holds no
 * field names, so each read method must consume exactly the values, types and order that its write
 * method produced.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.joda.time.LocalDateTime;
import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable so Android can flatten it, and ParcelWrapper so Parceler can hand back the
 * wrapped Customer through getParcel.
 */
public class Customer$$Parcelable
    implements Parcelable, ParcelWrapper<com.velterix.common.model.Customer>
{
    /**
     * Android finds this public static field by name to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Customer$$Parcelable.Creator$$9 CREATOR =
        new Customer$$Parcelable.Creator$$9()
        ;
    /**
     * The wrapped model; it may be null, which travels as a lone -1 flag.
     */
    private com.velterix.common.model.Customer customer;

    /**
     * The first int is the flag that writeToParcel wrote: -1 gives a null customer, and any other
     * value means the full object follows. The parcel must be positioned at the start of this
     * wrapper's data.
     */
    public Customer$$Parcelable(Parcel in) {
        customer =
            ((in.readInt() == -1)
                ?
                null
                :
                readCustomer(in)
            )
            ;
    }

    /**
     * Keeps the given reference as is; getParcel returns this same object.
     */
    public Customer$$Parcelable(com.velterix.common.model.Customer customer) {
        this.customer = customer;
    }

    @Override
    public com.velterix.common.model.Customer getParcel() {
        return customer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The -1 or 1 flag lets the reading side tell a null customer from a real one before it
        // reads any fields.
        if (customer == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCustomer(customer, parcel, flags);
        }
    }

    /**
     * Builds a fresh Customer and assigns every field straight from the parcel, in exactly the
     * order writeCustomer writes them, from promotionValue through updatedAt. Any change to one
     * side has to be made to the other in the same position.
     */
    private com.velterix.common.model.Customer readCustomer(Parcel parcel) {
        com.velterix.common.model.Customer customer;
        customer = new com.velterix.common.model.Customer();
        customer.promotionValue = parcel.readLong();
        // Nested objects are preceded by a flag: -1 means null and the object's fields are
        // skipped, while 1 means readAccountBank consumes them next.
        customer.bankAccount =
            ((parcel.readInt() == -1)
                ?
                null
                :
                (readAccountBank(parcel))
            )
            ;
        customer.image = parcel.readString();
        customer.city = parcel.readString();
        customer.fullName = parcel.readString();
        int length$authorities$$0;
        length$authorities$$0 = parcel.readInt();
        // A negative length means the list was null when written. A length of 0 yields an empty
        // list rather than null.
        if (length$authorities$$0 < 0) {
            customer.authorities = null;
        } else {
            ArrayList<Authority> list$authorities$$0;
            list$authorities$$0 = new ArrayList<>();
            // Each element has its own flag, so null entries survive. For example [A, null] was
            // written as 2, 1, A's name, -1, and this loop rebuilds A followed by null.
            for (int i$authorities$$0 = 0; i$authorities$$0 < length$authorities$$0; i$authorities$$0++) {
                Authority item$authorities$$0;
                item$authorities$$0 =
                    (
                        (parcel.readInt() == -1)
                            ?
                            null
                            :
                            (readAuthority(parcel))
                    )
                    ;
                list$authorities$$0.add(item$authorities$$0);
            }
            customer.authorities = list$authorities$$0;
        }
        // Booleans travel as ints; only 1 reads back as true, and writeCustomer writes only 1 or
        // 0.
        customer.notification = (parcel.readInt() == 1);
        customer.password = parcel.readString();
        customer.langKey = parcel.readString();
        customer.phone = parcel.readString();
        customer.socialId = parcel.readInt();
        customer.timeCreated = parcel.readLong();
        customer.id = parcel.readLong();
        customer.state = parcel.readString();
        customer.email = parcel.readString();
        customer.username = parcel.readString();
        customer.activated = (parcel.readInt() == 1);
        customer.defaultAddress =
            (
                (parcel.readInt() == -1)
                    ?
                    null
                    :
                    (readAddress(parcel))
            )
            ;
        // Joda-Time dates go through Java serialization, so a null written by writeSerializable
        // reads back as null.
        customer.createdAt = ((LocalDateTime) parcel.readSerializable());
        customer.message = parcel.readString();
        customer.updatedAt = ((LocalDateTime) parcel.readSerializable());
        return customer;
    }

    private AccountBank readAccountBank(Parcel parcel) {
        AccountBank accountBank;
        accountBank = new AccountBank();
        accountBank.owner = parcel.readString();
        accountBank.number = parcel.readString();
        // Same -1/1 flag scheme as in readCustomer, one level deeper: an account's brand, and the
        // brand's bank and city below it.
        accountBank.brand =
            (
                (parcel.readInt() == -1)
                    ?
                    null
                    :
                    (readBankBrand(parcel))
            )
            ;
        accountBank.createdAt = ((LocalDateTime) parcel.readSerializable());
        accountBank.message = parcel.readString();
        accountBank.updatedAt = ((LocalDateTime) parcel.readSerializable());
        return accountBank;
    }

    private BankBrand readBankBrand(Parcel parcel) {
        BankBrand bankBrand;
        bankBrand = new BankBrand();
        bankBrand.bank =
            (
                (parcel.readInt() == -1)
                    ?
                    null
                    :
                    (readBank(parcel))
            )
            ;
        bankBrand.city =
            (
                (parcel.readInt() == -1)
                    ?
                    null
                    :
                    (readCity(parcel))
            )
            ;
        bankBrand.id = parcel.readLong();
        bankBrand.branch = parcel.readString();
        return bankBrand;
    }

    private Bank readBank(Parcel parcel) {
        Bank bank;
        bank = new Bank();
        bank.name = parcel.readString();
        bank.description = parcel.readString();
        bank.id = parcel.readLong();
        return bank;
    }

    private City readCity(Parcel parcel) {
        City city;
        city = new City();
        city.name = parcel.readString();
        city.id = parcel.readLong();
        city.support = parcel.readString();
        return city;
    }

    private Authority readAuthority(Parcel parcel) {
        Authority authority;
        authority = new Authority();
        authority.name = parcel.readString();
        return authority;
    }

    private Address readAddress(Parcel parcel) {
        Address address;
        address = new Address();
        address.streetName = parcel.readString();
        address.lng = parcel.readDouble();
        address.formattedAddress = parcel.readString();
        address.streetNumber = parcel.readString();
        address.city = parcel.readString();
        address.phone = parcel.readString();
        address.district = parcel.readString();
        address.name = parcel.readString();
        address.placeId = parcel.readString();
        address.id = parcel.readLong();
        String addressType = parcel.readString();
        // The enum travels by its constant name, and a null name means no type. Enum.valueOf
        // throws IllegalArgumentException if the name is not an AddressType constant.
        address.type = ((addressType == null) ? null : Enum.valueOf(AddressType.class, addressType));
        address.lat = parcel.readDouble();
        return address;
    }

    /**
     * Writes the fields in the order that readCustomer expects; nested objects get a -1 or 1 flag
     * before their fields.
     */
    private void writeCustomer(com.velterix.common.model.Customer customer, Parcel parcel, int flags) {
        parcel.writeLong(customer.promotionValue);
        if (customer.bankAccount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAccountBank(customer.bankAccount, parcel, flags);
        }
        parcel.writeString(customer.image);
        parcel.writeString(customer.city);
        parcel.writeString(customer.fullName);
        if (customer.authorities == null) {
            parcel.writeInt(-1);
        } else {
            // Writes the list size first so the reader knows how many flagged elements follow; a
            // null list is written as -1 instead.
            parcel.writeInt(customer.authorities.size());
            for (Authority authority$authorities$$0 : customer.authorities) {
                if (authority$authorities$$0 == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAuthority(authority$authorities$$0, parcel, flags);
                }
            }
        }
        // Booleans become 1 or 0, matching the == 1 test on the reading side.
        parcel.writeInt(customer.notification ? 1 : 0);
        parcel.writeString(customer.password);
        parcel.writeString(customer.langKey);
        parcel.writeString(customer.phone);
        parcel.writeInt(customer.socialId);
        parcel.writeLong(customer.timeCreated);
        parcel.writeLong(customer.id);
        parcel.writeString(customer.state);
        parcel.writeString(customer.email);
        parcel.writeString(customer.username);
        parcel.writeInt(customer.activated ? 1 : 0);
        if (customer.defaultAddress == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAddress(customer.defaultAddress, parcel, flags);
        }
        // Dates are written with writeSerializable, so the reader must use readSerializable at the
        // same position.
        parcel.writeSerializable(customer.createdAt);
        parcel.writeString(customer.message);
        parcel.writeSerializable(customer.updatedAt);
    }

    private void writeAccountBank(AccountBank accountBank, Parcel parcel, int flags) {
        parcel.writeString(accountBank.owner);
        parcel.writeString(accountBank.number);
        if (accountBank.brand == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBankBrand(accountBank.brand, parcel, flags);
        }
        parcel.writeSerializable(accountBank.createdAt);
        parcel.writeString(accountBank.message);
        parcel.writeSerializable(accountBank.updatedAt);
    }

    private void writeBankBrand(BankBrand bankBrand, Parcel parcel, int flags) {
        if (bankBrand.bank == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBank(bankBrand.bank, parcel, flags);
        }
        if (bankBrand.city == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCity(bankBrand.city, parcel, flags);
        }
        parcel.writeLong(bankBrand.id);
        parcel.writeString(bankBrand.branch);
    }

    private void writeBank(Bank bank, Parcel parcel, int flags) {
        parcel.writeString(bank.name);
        parcel.writeString(bank.description);
        parcel.writeLong(bank.id);
    }

    private void writeCity(City city, Parcel parcel, int flags) {
        parcel.writeString(city.name);
        parcel.writeLong(city.id);
        parcel.writeString(city.support);
    }

    private void writeAuthority(Authority authority, Parcel parcel, int flags) {
        parcel.writeString(authority.name);
    }

    private void writeAddress(Address address, Parcel parcel, int flags) {
        parcel.writeString(address.streetName);
        parcel.writeDouble(address.lng);
        parcel.writeString(address.formattedAddress);
        parcel.writeString(address.streetNumber);
        parcel.writeString(address.city);
        parcel.writeString(address.phone);
        parcel.writeString(address.district);
        parcel.writeString(address.name);
        parcel.writeString(address.placeId);
        parcel.writeLong(address.id);
        // Writes the enum's name(), or null when there is no type, to match the valueOf lookup in
        // readAddress.
        parcel.writeString(((address.type == null) ? null : address.type.name()));
        parcel.writeDouble(address.lat);
    }

    /**
     * Returns 0 because the flattened content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The factory behind CREATOR that Android uses to rebuild single wrappers and arrays of them.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final class Creator$$9
        implements Parcelable.Creator<Customer$$Parcelable>
    {


        @Override
        public Customer$$Parcelable createFromParcel(Parcel parcel) {
            return new Customer$$Parcelable(parcel);
        }

        @Override
        public Customer$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Android fills in.
            return new Customer$$Parcelable[size] ;
        }

    }

}
