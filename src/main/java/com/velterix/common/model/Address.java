/*
 * Models a place with a contact name, phone, street, district, city and coordinates. Gson maps it
 * through the @SerializedName keys, DBFlow persists it as a Model, and Address$$Parcelable parcels
 * it. convertAAddressToAddress turns an android.location.Address into this type, and the nested
 * Util class runs DBFlow Select queries on the stored table, some wrapped in RxJava Observables.
 * Coordinates start at -1, which keeps unset addresses out of the queries that require lat and lng
 * to be at least 0.
 */
package com.velterix.common.model;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.Model;
import com.velterix.common.config.Config;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import timber.log.Timber;

/**
 * The fields are package-private so that Address$$Parcelable and Address$$PackageHelper, in this
 * package, can read and write them directly.
 */
@Parcel(analyze = Address.class, parcelsIndex = false)
public class Address extends Resp implements Serializable, Model {
    private static final long serialVersionUID = -7026690407321189836L;

    @SerializedName("type")
    AddressType type;

    @SerializedName("name")
    String name;
    @SerializedName("phone")
    String phone;
    @SerializedName("district")
    String district;
    @SerializedName("city")
    String city;
    /**
     * lat and lng start at -1, so the Util queries that filter on lat >= 0 and lng >= 0 skip any
     * Address whose coordinates were never set.
     */
    @SerializedName("lat")
    double lat = -1;
    @SerializedName("lng")
    double lng = -1;
    @SerializedName("id")
    long id;

    @SerializedName("formattedAddress")
    String formattedAddress;

    @SerializedName("streetName")
    String streetName;
    @SerializedName("streetNumber")
    String streetNumber;
    String placeId;

    /**
     * Returns null for null input. Example: thoroughfare "Main St", sub-locality "Downtown" and
     * feature name "12" give the street name "Main St, Downtown" and the street number "12". If
     * "12" is listed in Config.GOOGLE_HIDE_WORDS, the street number is empty instead.
     */
    public static Address convertAAddressToAddress(android.location.Address aAddress) {
        Address address = null;
        if (aAddress != null) {
            address = new Address();
            address.setPhone(aAddress.getPhone());
            StringBuilder builder = new StringBuilder();
            boolean isAddComma = false;
            String previousName = "";
            // The thoroughfare is skipped when it matches the feature name, ignoring case, so the
            // same text is not used as both street name and street number.
            if (!TextUtils.isEmpty(aAddress.getThoroughfare())
                    && !aAddress.getThoroughfare().equalsIgnoreCase(aAddress.getFeatureName())) {
                builder.append(aAddress.getThoroughfare());
                previousName = aAddress.getThoroughfare();
                isAddComma = true;
            }
            if (!TextUtils.isEmpty(aAddress.getSubLocality())) {
                // This comparison is case-sensitive, unlike the one above. previousName is still
                // empty when the thoroughfare was skipped, and in that case the sub-locality is
                // added with no leading comma.
                if (!aAddress.getSubLocality().equals(previousName)) {
                    if (isAddComma) {
                        builder.append(", ");
                    }
                    builder.append(aAddress.getSubLocality());
                } else {
                    Timber.i("exist sublocality but same with previous name => not add to street: " + previousName);
                }
            }

            if (!Config.GOOGLE_HIDE_WORDS.contains(aAddress.getFeatureName())) {
                address.setStreetNumber(aAddress.getFeatureName());
            } else {
                address.setStreetNumber("");
            }

            address.setStreetName(builder.toString());
            address.setDistrict(aAddress.getSubAdminArea());
            address.setCity(aAddress.getAdminArea());
            address.setLat(aAddress.getLatitude());
            address.setLng(aAddress.getLongitude());

            // getStreetName cannot be null here because it comes from builder.toString(). If the
            // street name and number match after trimming and lowercasing, for example "Downtown"
            // and " downtown", the number is cleared.
            if (address.getStreetNumber() != null
                    && address.getStreetName().trim().toLowerCase().equals(address.getStreetNumber().trim().toLowerCase())) {
                address.setStreetNumber("");
            }
        }

        return address;
    }

    public static class Util {
        private Util() {
        }

        public static Observable<Address> getAddressByIdObservable(long id) {
            // fromCallable defers the query until something subscribes, and it runs on the
            // subscribing thread unless a scheduler is applied.
            return Observable.fromCallable(() -> getAddressById(id));
        }

        public static Address getAddressById(long id) {
            // querySingle returns null when no row has this id.
            return new Select().from(Address.class).where(Address_Table.id.eq(id)).querySingle();
        }

        public static Observable<List<Address>> getAllAddressExistPlaceIdObservable() {
            return Observable.fromCallable(Address.Util::getAllAddressExistPlaceId);
        }

        public static List<Address> getAllAddressExistPlaceId() {
            return new Select().from(Address.class)
                    .where(Address_Table.lat.greaterThanOrEq(0d), Address_Table.lng.greaterThanOrEq(0d))
                    .orderBy(Address_Table.name, true)
                    .queryList();
        }

        public static Observable<List<Address>> getAllAddress() {
            return Observable.fromCallable(() -> new Select().from(Address.class)
                    .orderBy(Address_Table.name, true)
                    .queryList());
        }

        /**
         * Matches the input as a substring of the name column and sorts the results by name,
         * ascending. Any % or _ in the input acts as a LIKE wildcard.
         */
        public static Observable<List<Address>> getAddressByUsername(String name) {
            return Observable.fromCallable(() -> new Select().from(Address.class)
                    .where(Address_Table.name.like("%" + name + "%"))
                    .orderBy(Address_Table.name, true)
                    .queryList());
        }

        /**
         * Keeps rows whose coordinates are both at least 0 and whose formattedAddress, streetName,
         * streetNumber or district contains the text. The ConditionGroup puts the four LIKE tests
         * into one OR group, so the coordinate filter applies to every match.
         */
        public static List<Address> getAddressByAddress(String address) {
            return new Select().from(Address.class)
                    .where(Address_Table.lat.greaterThanOrEq(0d), Address_Table.lng.greaterThanOrEq(0d))
                    .and(ConditionGroup.clause()
                            .or(Address_Table.formattedAddress.like("%" + address + "%"))
                            .or(Address_Table.streetName.like("%" + address + "%"))
                            .or(Address_Table.streetNumber.like("%" + address + "%"))
                            .or(Address_Table.district.like("%" + address + "%")))
                    .orderBy(Address_Table.name, true)
                    .queryList();
        }

        /**
         * Pages through the rows with no orderBy, so the row order across pages is whatever SQLite
         * returns.
         */
        public static List<Address> getAllAddress(int offset, int limit) {
            return new Select().from(Address.class)
                    .offset(offset).limit(limit)
            .queryList();
        }

        /**
         * Matches on the id column, which is the same query as getAddressById, not on placeId.
         */
        public static Address getAddressByPlaceId(long addressId) {
            return new Select().from(Address.class)
                    .where(Address_Table.id.eq(addressId))
                    .querySingle();
        }
    }

    public AddressType getType() {
        return type;
    }

    public void setType(AddressType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * 0, the default for a new Address, counts as invalid, and so does any negative id.
     */
    public boolean isValidAddressId() {
        return this.id > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares only id, the coordinates, name, phone, district and city; type,
        // formattedAddress, the street fields and placeId do not affect equality. Double.compare
        // treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (o == null || getClass() != o.getClass()) return false;

        Address address = (Address) o;

        if (id != address.id) return false;
        if (Double.compare(address.lat, lat) != 0) return false;
        if (Double.compare(address.lng, lng) != 0) return false;
        if (name != null ? !name.equals(address.name) : address.name != null) return false;
        if (phone != null ? !phone.equals(address.phone) : address.phone != null) return false;
        if (district != null ? !district.equals(address.district) : address.district != null)
            return false;
        return city != null ? city.equals(address.city) : address.city == null;

    }

    // Uses the same fields as equals so equal addresses hash alike.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{id, lat, lng, name, phone, district, city});
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * @return the non-empty street, district and city, each followed by ", "
     */
    public String getSummaryAddress() {
        // Example: streetName "Main St", an empty district and city "Springfield" give "Main St,
        // Springfield, " with a trailing separator. If all three are empty, the result is "".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(streetName)) {
            builder.append(streetName)
                    .append(", ");
        }

        if (!TextUtils.isEmpty(district)) {
            builder.append(district)
                    .append(", ");
        }

        if (!TextUtils.isEmpty(city)) {
            builder.append(city)
                    .append(", ");
        }

        return builder.toString();
    }

    /**
     * @return the non-empty street and district, each followed by ", "
     */
    public String getSummaryAddressWithoutCity() {
        // Example: street "Main St" and district "North" give "Main St, North, ".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(streetName)) {
            builder.append(streetName)
                    .append(", ");
        }

        if (!TextUtils.isEmpty(district)) {
            builder.append(district)
                    .append(", ");
        }
        return builder.toString();
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public LatLng getLatLng() {
        // Builds a new LatLng on each call; with unset coordinates it holds -1, -1.
        return new LatLng(this.lat, this.lng);
    }

    public String getLatLngMapAdiFormatted(){
        // Uses Double.toString formatting; for example, 10.5 and 106.25 give "10.5,106.25", and
        // unset coordinates give "-1.0,-1.0".
        return this.lat + "," + this.lng;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

}
