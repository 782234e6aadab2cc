/*
 * Each get call builds a new RoundNumberAdapter. The nested holder keeps one shared factory
 * object.
 */
package com.melrelio.data.shared.database.adapters;

import javax.inject.Provider;

public final class RoundNumberAdapter_Factory implements Provider<RoundNumberAdapter> {
  @Override
  public RoundNumberAdapter get() {
    return new RoundNumberAdapter();
  }

  public static final class InstanceHolder {
    public static final RoundNumberAdapter_Factory INSTANCE = new RoundNumberAdapter_Factory();
  }
}
