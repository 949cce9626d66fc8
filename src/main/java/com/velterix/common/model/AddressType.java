/*
 * Two constants, FROM and TO, that tag an Address; Address$$Parcelable stores a constant by its
 * name.
 */
package com.velterix.common.model;

public enum AddressType {
    FROM, TO
}
