/*
 * Wraps a City so it can travel in an Android Parcel. writeToParcel writes a presence marker and
 * then the name, id and support fields, and the Parcel constructor, reached through CREATOR, reads
 * them back. getParcel returns the wrapped City, which may be null.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class City$$Parcelable implements Parcelable,ParcelWrapper<City> {

    private City city;

    public City$$Parcelable(City city) {
        this.city = city;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // -1 marks a null City, 1 a present one
        if (city == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeCity(city, dest, flags);
        }
    }

    /**
     * Android rebuilds Parcelable objects through this static CREATOR field.
     */
    public static final Creator$$8 CREATOR = new Creator$$8();

    public City$$Parcelable(Parcel source) {
        // Only -1 means null; any other marker is read as a present City.
        if (source.readInt() == -1) {
            this.city = null;
        } else {
            this.city = readCity(source);
        }
    }

    /**
     * Reads in the exact order writeCity writes (name, id, support); reordering either side shifts
     * every later field.
     */
    private City readCity(Parcel parcel) {
        final City city1 = new City();
        city1.name = parcel.readString();
        city1.id = parcel.readLong();
        city1.support = parcel.readString();
        return city1;
    }

    private void writeCity(City city1, Parcel dest, int flags) {
        dest.writeString(city1.name);
        dest.writeLong(city1.id);
        dest.writeString(city1.support);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public City getParcel() {
        return city;
    }

    public static final class Creator$$8 implements Parcelable.Creator<City$$Parcelable> {

        @Override
        public City$$Parcelable createFromParcel(final Parcel source) {
            return new City$$Parcelable(source);
        }

        @Override
        public City$$Parcelable[] newArray(final int size) {
            return new City$$Parcelable[size];
        }
    }
}
