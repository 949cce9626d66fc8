/*
 * Parses a customer login answer: the token comes from Session, and the nested customer object
 * lands in customer.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a customer login: the session token plus the customer.
 */
public class CustomerLoginResult extends Session {
    @SerializedName("customer")
    Customer customer;

    public Customer getCustomer() {
        return customer;
    }
}
