/*
 * Holds a shipper's profile on top of the shared User fields: location, verification, quote,
 * rating, money totals and an Achievement record. Gson maps fields from the JSON names given in
 * SerializedName, the Parcel annotation lets the parceling library wrap it, and Serializable
 * allows Java serialization. updateFromAnotherUserIgnoreUsernamePassword merges in a newer copy,
 * and isValid adds a role check to the User check.
 */
package com.velterix.common.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.velterix.common.config.Role;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel(parcelsIndex = false)
public class Shipper extends User implements Serializable {
    private static final long serialVersionUID = 5479104768113932114L;
    @SerializedName("achievement")
    Achievement achievement = new Achievement();
    @SerializedName("verified")
    boolean verified = false;
    @SerializedName("quote")
    String quote;
    @SerializedName("lat")
    double lat;
    @SerializedName("lng")
    double lng;
    @SerializedName("totalCredit")
    double totalCredit;
    @SerializedName("codSubmitted")
    double codSubmitted;
    @SerializedName("codPending")
    double codPending;
    @SerializedName("totalFee")
    double totalFee;
    @SerializedName("creditAvailable")
    double creditAvailable;
    /**
     * Read from the JSON key rateAverage, not rate.
     */
    @SerializedName("rateAverage")
    double rate;

    public Achievement getAchievement() {
        return achievement;
    }

    public void setAchievement(Achievement achievement) {
        this.achievement = achievement;
    }

    /**
     * Runs the User merge first, then copies achievement, verified, quote, rate and the
     * coordinates only when u is a Shipper. The credit, fee and cod totals keep their current
     * values, and achievement ends up shared by reference with u. The method is synchronized on
     * this shipper, so concurrent merges into the same object run one at a time.
     */
    @Override
    public synchronized void updateFromAnotherUserIgnoreUsernamePassword(final User u) {
        super.updateFromAnotherUserIgnoreUsernamePassword(u);
        if (u instanceof Shipper) {
            final Shipper s = (Shipper) u;
            achievement = s.achievement;
            verified = s.verified;
            quote = s.quote;
            rate = s.rate;
            lat = s.lat;
            lng = s.lng;
        }
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Builds a new LatLng from the current fields on every call.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getCreditAvailable() {
        return creditAvailable;
    }

    public void setCreditAvailable(double creditAvailable) {
        this.creditAvailable = creditAvailable;
    }

    public double getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(double totalCredit) {
        this.totalCredit = totalCredit;
    }

    public double getCodPending() {
        return codPending;
    }

    public void setCodPending(double codPending) {
        this.codPending = codPending;
    }

    public double getCodSubmitted() {
        return codSubmitted;
    }

    public void setCodSubmitted(double codSubmitted) {
        this.codSubmitted = codSubmitted;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * A null location is ignored and the old coordinates stay.
     */
    public void updateLocation(Events.ShipperLocationData loc) {
        if (loc != null) {
            lat = loc.getLat();
            lng = loc.getLng();
        }
    }

    /**
     * True only when the User check passes and at least one authority's name equals the shipper
     * role string. A valid user without that authority, or with an empty authority list, gives
     * false.
     */
    @Override
    public boolean isValid() {
        boolean yes = false;
        if (super.isValid()) {
            for (Authority auth : getAuthorities()) {
                if (Role.SHIPPER.getRole().equals(auth.getName())) {
                    yes = true;
                    break;
                }
            }
        }
        return yes;
    }
}
