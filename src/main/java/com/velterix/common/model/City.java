/*
 * Holds a city's id, name and support string, which Gson fills from JSON and Parceler makes
 * parcelable. toString returns the name, and equality and hashing cover all three fields together.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(analyze = {City.class}, parcelsIndex = false)
public class City extends Resp {


    @SerializedName("id")
    long id;

    @SerializedName("name")
    String name;

    @SerializedName("support")
    String support;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // support is matched case-sensitively, so only the exact string TO counts and null gives
    // false.
    public boolean isSupportTo() {
        return (support != null) && "TO".equals(support);
    }

    public boolean isSupportFrom() {
        return (support != null) && "FROM".equals(support);
    }

    public String getSupport() {
        return support;
    }


    public void setSupport(String support) {
        this.support = support;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Two cities are equal only when id, name and support all match, with two nulls counting
        // as a match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        City city = (City) o;

        if (id != city.id) return false;
        if (name != null ? !name.equals(city.name) : city.name != null) return false;
        return support != null ? support.equals(city.support) : city.support == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits, then mixes in name and support; for id 5 with both
        // strings null, the result is 31*(31*5) = 4805.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (support != null ? support.hashCode() : 0);
        return result;
    }
}
