/*
 * Creates a new TimberLogger on each get() call, with no injected dependencies.
 */
package com.melrelio.data.shared;

import dagger.internal.Factory;

public final class TimberLogger_Factory implements Factory {
  @Override
  public Object get() {
    return new TimberLogger();
  }

  public static final class InstanceHolder {
    /**
     * Shared factory instance, which holds no state.
     */
    public static final TimberLogger_Factory INSTANCE = new TimberLogger_Factory();
  }
}
