/*
 * Creates a new BugFenderLogger on each get() call; it takes no injected dependencies.
 */
package com.melrelio.data.shared;

import dagger.internal.Factory;

public final class BugFenderLogger_Factory implements Factory {
  @Override
  public Object get() {
    return new BugFenderLogger();
  }

  public static final class InstanceHolder {
    /**
     * Single shared factory instance, which holds no state.
     */
    public static final BugFenderLogger_Factory INSTANCE = new BugFenderLogger_Factory();
  }
}
