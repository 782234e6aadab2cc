/*
 * Creates a new Rfc3339LocalDateTimeJsonAdapter on each get() call; the adapter takes no
 * dependencies.
 */
package com.melrelio.data.shared;

import dagger.internal.Factory;

public final class Rfc3339LocalDateTimeJsonAdapter_Factory implements Factory {
  @Override
  public Object get() {
    return new Rfc3339LocalDateTimeJsonAdapter();
  }

  public static final class InstanceHolder {
    /**
     * Shared factory instance; the factory itself holds no state.
     */
    public static final Rfc3339LocalDateTimeJsonAdapter_Factory INSTANCE = new Rfc3339LocalDateTimeJsonAdapter_Factory();
  }
}
