/*
 * Holds the state of one address form: the text fields are observable strings for data binding,
 * and the coordinates are plain doubles. The fields are package-private so the Parceler wrapper
 * can read and write them directly. getAddress builds the one-line street address,
 * updateFromGeoResult copies data from an Address, and isVerified checks for the fields that must
 * be filled.
 */
package com.velterix.customer.ui.create.address.input.address;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velterix.common.databinding.ObservableString;
import com.velterix.common.model.Address;
import com.velterix.common.util.Util;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel(parcelsIndex = false)
public class InputAddressModel {
    double lat;
    double lng;
    ObservableString streetNumber = new ObservableString();
    ObservableString streetName = new ObservableString();
    ObservableString district = new ObservableString();
    ObservableString city = new ObservableString();
    ObservableString name = new ObservableString();
    ObservableString phone = new ObservableString();
    ObservableString eta = new ObservableString();

    public String getAddress() {
        // Example: streetNumber "12" and streetName "Le Loi" give "12 Le Loi"; trim drops the
        // joining space at either end when one part formats to an empty string.
        return (Util.formatString(streetNumber.get()) + " " + Util.formatString(streetName.get())).trim();
    }

    public ObservableString getStreetNumber() {
        return streetNumber;
    }

    public ObservableString getStreetName() {
        return streetName;
    }

    public ObservableString getDistrict() {
        return district;
    }

    public ObservableString getCity() {
        return city;
    }

    public ObservableString getName() {
        return name;
    }

    public ObservableString getPhone() {
        return phone;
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

    public ObservableString getEta() {
        return eta;
    }

    /**
     * Copies phone, number, district, city and coordinates, but not streetName, name or eta, so
     * those keep their current values.
     */
    void updateFromGeoResult(@NonNull Address add) {
        Timber.i("Address is: " + add.toString());
        phone.set(add.getPhone());
        streetNumber.set(add.getStreetNumber());
        district.set(add.getDistrict());
        city.set(add.getCity());
        lat = add.getLat();
        lng = add.getLng();
    }

    public boolean isVerified() {
        // TextUtils.isEmpty treats null and "" alike, so any one of the three missing fails the
        // check; number, district and city are not required.
        return !(TextUtils.isEmpty(name.get()) || TextUtils.isEmpty(phone.get()) || TextUtils.isEmpty(streetName.get()));
    }
}
