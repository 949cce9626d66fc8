/*
 * Constants for the package-scoped permission names, so code can refer to them without repeating
 * string literals.
 */
package com.velterix.customer;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.velterix.customer.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE = "com.velterix.customer.permission.MAPS_RECEIVE";
  }
}
