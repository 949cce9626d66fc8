/*
 * Pairs each account role with the name the backend uses, such as ROLE_CUSTOMER for CUSTOMER, read
 * back through getRole.
 */
package com.velterix.common.config;

/**
 * Account roles as the backend names them (register/social-login param, authorities[].name).
 */
public enum Role {
    CUSTOMER("ROLE_CUSTOMER"),
    SHIPPER("ROLE_SHIPPER");

    private final String role;

    Role(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }
}
