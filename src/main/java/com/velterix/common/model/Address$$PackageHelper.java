/*
 * Static accessors that read ($FG$) and write ($FS$) the fields of Address directly, one getter
 * and one setter per field, without going through Address's own methods. They work because the
 * fields are package-private and this class sits in the same package. Each method takes the target
 * Address first, so passing a null address throws NullPointerException.
 */
package com.velterix.common.model;

public class Address$$PackageHelper {
    public static String accessAddress$FG$city(Address address) {
        return address.city;
    }

    public static long accessAddress$FG$id(Address address) {
        return address.id;
    }

    public static String accessAddress$FG$name(Address address) {
        return address.name;
    }

    public static String accessAddress$FG$placeId(Address address) {
        return address.placeId;
    }

    /**
     * Returns -1 when lat was never set, because Address initializes both coordinates to -1. The
     * lng getter below behaves the same way.
     */
    public static double accessAddress$FG$lat(Address address) {
        return address.lat;
    }

    public static AddressType accessAddress$FG$type(Address address) {
        return address.type;
    }

    public static String accessAddress$FG$streetName(Address address) {
        return address.streetName;
    }

    public static double accessAddress$FG$lng(Address address) {
        return address.lng;
    }

    public static String accessAddress$FG$formattedAddress(Address address) {
        return address.formattedAddress;
    }

    public static String accessAddress$FG$phone(Address address) {
        return address.phone;
    }

    public static String accessAddress$FG$streetNumber(Address address) {
        return address.streetNumber;
    }

    public static String accessAddress$FG$district(Address address) {
        return address.district;
    }

    /**
     * Setters store the value exactly as given, with no checks, so null strings and out-of-range
     * coordinates are kept as they are.
     */
    public static void accessAddress$FS$city(Address address, String value) {
        address.city = value;
    }

    /**
     * An id of 0 or less makes Address.isValidAddressId return false.
     */
    public static void accessAddress$FS$id(Address address, long value) {
        address.id = value;
    }

    public static void accessAddress$FS$name(Address address, String value) {
        address.name = value;
    }

    public static void accessAddress$FS$placeId(Address address, String value) {
        address.placeId = value;
    }

    public static void accessAddress$FS$lat(Address address, double value) {
        address.lat = value;
    }

    /**
     * A null type is allowed; Address$$Parcelable writes it as a null string and reads it back as
     * null.
     */
    public static void accessAddress$FS$type(Address address, AddressType value) {
        address.type = value;
    }

    public static void accessAddress$FS$streetName(Address address, String value) {
        address.streetName = value;
    }

    public static void accessAddress$FS$lng(Address address, double value) {
        address.lng = value;
    }

    public static void accessAddress$FS$formattedAddress(Address address, String value) {
        address.formattedAddress = value;
    }

    public static void accessAddress$FS$phone(Address address, String value) {
        address.phone = value;
    }

    public static void accessAddress$FS$streetNumber(Address address, String value) {
        address.streetNumber = value;
    }

    public static void accessAddress$FS$district(Address address, String value) {
        address.district = value;
    }

}
