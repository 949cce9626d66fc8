/*
 * Serializable Gson model holding one role name, read through a getter.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A role granted to a user, e.g. the customer role; the parcelables set name directly.
 */
public class Authority implements Serializable {
    private static final long serialVersionUID = 3171484296522407581L;

    /**
     * Filled from the JSON key "name"; it stays null when the key is absent.
     */
    @SerializedName("name")
    String name;

    public String getName() {
        return name;
    }
}
