/*
 * Enum-singleton factory that builds a new Navigator on every get; create always returns the
 * single INSTANCE.
 */
package com.velterix.customer.ui.base;

import dagger.internal.Factory;

public enum Navigator_Factory implements Factory<Navigator> {
  INSTANCE;

  @Override
  public Navigator get() {
    return new Navigator();
  }

  public static Factory<Navigator> create() {
    return INSTANCE;
  }
}
