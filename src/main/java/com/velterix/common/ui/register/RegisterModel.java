/*
 * Holds the registration form's username and password as observable strings. Both are fixed at
 * construction, and Parceler's bean mode rebuilds the model through the annotated constructor.
 */
package com.velterix.common.ui.register;

import com.velterix.common.databinding.ObservableString;

import java.io.Serializable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(parcelsIndex = false, value = Parcel.Serialization.BEAN)
public class RegisterModel implements Serializable {

    private static final long serialVersionUID = 2895338715798471243L;
    private final ObservableString username;
    private final ObservableString password;

    @ParcelConstructor
    public RegisterModel(ObservableString username, ObservableString password) {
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
        // Prints the username text but replaces the password with asterisks, so the click
        // handler's log line leaves the password out.
        return "RegisterModel{" +
            "username=" + username.get() +
            ", password=***" +
            '}';
    }
}
