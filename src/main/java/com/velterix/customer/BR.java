/*
 * Integer ids for bindable names, with _all = 0 and the rest numbered alphabetically; bindings
 * compare fieldId against them, such as BR._all for a whole-object change.
 */
package com.velterix.customer;

public class BR {
  public static final int _all = 0;

  public static final int catalog = 1;

  public static final int customer = 2;

  public static final int draft = 3;

  public static final int loading = 4;

  public static final int passwordError = 5;

  public static final int shipment = 6;

  public static final int shipper = 7;

  public static final int usernameError = 8;

  public static final int viewModel = 9;
}
