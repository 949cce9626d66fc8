/*
 * Fixed ids the generated bindings use to say which bindable property changed; _all, 0, means
 * every property at once.
 */
package com.velterix.common;

/**
 * Ids of the bindable properties of the common module, the same values as com.velterix.customer.BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int loading = 4;

  public static final int passwordError = 5;

  public static final int usernameError = 8;

  public static final int viewModel = 9;
}
