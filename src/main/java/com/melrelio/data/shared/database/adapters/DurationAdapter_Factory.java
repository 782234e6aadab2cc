/*
 * Returns a new DurationAdapter on each get call. The holder keeps one shared, lazily initialized
 * factory.
 */
package com.melrelio.data.shared.database.adapters;

import javax.inject.Provider;

public final class DurationAdapter_Factory implements Provider<DurationAdapter> {
  @Override
  public DurationAdapter get() {
    return new DurationAdapter();
  }

  public static final class InstanceHolder {
    public static final DurationAdapter_Factory INSTANCE = new DurationAdapter_Factory();
  }
}
