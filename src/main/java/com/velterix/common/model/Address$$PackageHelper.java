package com.velterix.common.model;

/**
 * Static accessors for Address's package-private fields, so code outside the package can read and
 * write them without the setters. Getters carry $FG$ and setters $FS$ in their names. Each field
 * needs one of each. A field added to Address without a matching pair here cannot be reached this
 * way, and renaming a field requires renaming its accessors.
 */
public class Address$$PackageHelper {
    public static String accessAddress$FG$city(Address wrapper) {
        return wrapper.city;
    }

    public static long accessAddress$FG$id(Address wrapper) {
        return wrapper.id;
    }

    public static String accessAddress$FG$name(Address wrapper) {
        return wrapper.name;
    }

    public static String accessAddress$FG$placeId(Address wrapper) {
        return wrapper.placeId;
    }

    public static double accessAddress$FG$lat(Address wrapper) {
        return wrapper.lat;
    }

    public static AddressType accessAddress$FG$type(Address wrapper) {
        return wrapper.type;
    }

    public static String accessAddress$FG$streetName(Address wrapper) {
        return wrapper.streetName;
    }

    public static double accessAddress$FG$lng(Address wrapper) {
        return wrapper.lng;
    }

    public static String accessAddress$FG$formattedAddress(Address wrapper) {
        return wrapper.formattedAddress;
    }

    public static String accessAddress$FG$phone(Address wrapper) {
        return wrapper.phone;
    }

    public static String accessAddress$FG$streetNumber(Address wrapper) {
        return wrapper.streetNumber;
    }

    public static String accessAddress$FG$district(Address wrapper) {
        return wrapper.district;
    }

    /**
     * Writes the field directly, so no logic in setCity runs.
     */
    public static void accessAddress$FS$city(Address wrapper, String value) {
        wrapper.city = value;
    }

    public static void accessAddress$FS$id(Address wrapper, long value) {
        wrapper.id = value;
    }

    public static void accessAddress$FS$name(Address wrapper, String value) {
        wrapper.name = value;
    }

    public static void accessAddress$FS$placeId(Address wrapper, String value) {
        wrapper.placeId = value;
    }

    public static void accessAddress$FS$lat(Address wrapper, double value) {
        wrapper.lat = value;
    }

    public static void accessAddress$FS$type(Address wrapper, AddressType value) {
        wrapper.type = value;
    }

    public static void accessAddress$FS$streetName(Address wrapper, String value) {
        wrapper.streetName = value;
    }

    public static void accessAddress$FS$lng(Address wrapper, double value) {
        wrapper.lng = value;
    }

    public static void accessAddress$FS$formattedAddress(Address wrapper, String value) {
        wrapper.formattedAddress = value;
    }

    public static void accessAddress$FS$phone(Address wrapper, String value) {
        wrapper.phone = value;
    }

    public static void accessAddress$FS$streetNumber(Address wrapper, String value) {
        wrapper.streetNumber = value;
    }

    public static void accessAddress$FS$district(Address wrapper, String value) {
        wrapper.district = value;
    }

}
