/*
 * Holds a bank's id, name and description, mapped to JSON keys through Gson and carried through an
 * Android Parcel by Bank$$Parcelable. Two Banks are equal when all three fields match. hashCode is
 * built from the same three fields, so it stays consistent with equals.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(analyze = {Bank.class}, parcelsIndex = false)
public class Bank extends Resp{
    @SerializedName("id")
    long id;
    @SerializedName("name")
    String name;
    @SerializedName("description")
    String description;

    public Bank() {
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Bank bank = (Bank) o;

        if (id != bank.id) {
            return false;
        }

        if (name != null ? !name.equals(bank.name) : bank.name != null) {
            return false;
        }

        return description != null ? description.equals(bank.description) : bank.description == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its two halves. With id 1 and a null name and
        // description, the result is 31 * (31 * 1) = 961.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns an empty string instead of null when name is unset.
        return name != null ? name : "";
    }
}
