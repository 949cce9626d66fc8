/*
 * Holds an account's profile, flags, roles, default address and bank account as parsed from JSON.
 * updateFromAnotherUserIgnoreUsernamePassword refreshes a held user from a newer copy while
 * keeping its login name and password. isValid gates the account, and getNameDisplay picks the
 * name to show.
 */
package com.velterix.common.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields shared by Customer and Shipper. Their $$Parcelable classes read and write these
 * package-private fields directly.
 */
public class User extends Resp {
    /**
     * Kept fixed so that serialized forms stay readable after the class changes.
     */
    private static final long serialVersionUID = -3315163853417330946L;

    @SerializedName("id")
    long id;
    @SerializedName("username")
    String username;
    @SerializedName("password")
    String password;
    @SerializedName("fullName")
    String fullName;
    @SerializedName("email")
    String email;
    @SerializedName("phone")
    String phone;
    @SerializedName("image")
    String image;
    @SerializedName("city")
    String city;
    @SerializedName("state")
    String state;
    @SerializedName("langKey")
    String langKey;
    @SerializedName("activated")
    boolean activated;
    @SerializedName("notification")
    boolean notification;
    @SerializedName("socialId")
    int socialId;
    @SerializedName("timeCreated")
    long timeCreated;
    /**
     * Starts empty, so the role checks in Customer and Shipper can loop without a null check when
     * the JSON has no "authorities".
     */
    @SerializedName("authorities")
    List<Authority> authorities = new ArrayList<>();
    @SerializedName("defaultAddress")
    Address defaultAddress;
    @SerializedName("bankAccount")
    AccountBank bankAccount;

    /**
     * Copies every field of u except username and password.
     */
    public synchronized void updateFromAnotherUserIgnoreUsernamePassword(User u) {
        // Fields are assigned one by one. authorities, defaultAddress and bankAccount are shared
        // with u rather than copied, so changing u's list afterwards also changes this user's
        // list.
        id = u.id;
        fullName = u.fullName;
        email = u.email;
        phone = u.phone;
        image = u.image;
        city = u.city;
        state = u.state;
        langKey = u.langKey;
        activated = u.activated;
        notification = u.notification;
        socialId = u.socialId;
        timeCreated = u.timeCreated;
        authorities = u.authorities;
        defaultAddress = u.defaultAddress;
        bankAccount = u.bankAccount;
    }

    /**
     * A stored, activated account. Subclasses add their role check.
     */
    public boolean isValid() {
        // Example: a user parsed without an id has id 0 and fails. An activated user with id 7
        // passes only if authorities is not null, and authorities can become null when copied from
        // another user.
        return id > 0 && activated && authorities != null;
    }

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The full name, or the username when no full name is set.
     */
    public String getNameDisplay() {
        // isEmpty treats null and "" alike, so a fullName of "" also falls back to username; the
        // result is null when both names are unset.
        return TextUtils.isEmpty(fullName) ? username : fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public List<Authority> getAuthorities() {
        return authorities;
    }

    public Address getDefaultAddress() {
        return defaultAddress;
    }

    public AccountBank getBankAccount() {
        return bankAccount;
    }
}
