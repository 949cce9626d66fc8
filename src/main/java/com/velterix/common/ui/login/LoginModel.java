/*
 * Holds the login form's username and password as observable strings that bound views can update,
 * and turns their current text into a UserLoginParam for the request.
 */
package com.velterix.common.ui.login;

import com.velterix.common.databinding.ObservableString;
import com.velterix.common.rest.param.UserLoginParam;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(parcelsIndex = false, value = Parcel.Serialization.BEAN)
public class LoginModel {

    private final ObservableString username;
    private final ObservableString password;

    @ParcelConstructor
    public LoginModel(ObservableString username, ObservableString password) {
        this.username = username;
        this.password = password;
    }

    public ObservableString getUsername() {
        return username;
    }

    public ObservableString getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // Masks the password, so the model info line logged by the login click handler never
        // contains it.
        return "LoginModel{" +
            "username=" + username.get() +
            ", password=***" +
            '}';
    }

    public UserLoginParam toUserLoginParam() {
        return new UserLoginParam(username.get(), password.get());
    }
}
